package app.hardware.core.util;

/**
 * Battery helper; BatteryActivity uses only its name, as a log tag.
 */
public class BatteryUtils {
}
