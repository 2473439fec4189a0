/*
 * Base type for the home screen's binding. A subclass inflates the layout and passes each view to
 * the constructor, and the constructor stores it in the field of the same position. The fields
 * cover the battery, CPU, memory and storage rows, their progress bars, and the memory ring with
 * its two texts. There is no view model or variable to set, so the fields never change after
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.hardwarethree.view.CircularProgressView;

/**
 * Holds the home screen's views. The layout has no variables, so every field is a final view set
 * once by the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Callers must pass views in this parameter order, the alphabetical order of their ids: the
     * impl passes slot 3, tv_main_memory_surplus, as the ring's percent text and slot 4,
     * tv_main_memory_total, as the "used/total" text.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircularProgressView circleProgress
        , ImageView ivMainGadges
        , LinearLayout llMainBattery
        , LinearLayout llMainCpu
        , LinearLayout llMainMemory
        , LinearLayout llMainStorage
        , ProgressBar pbBattery
        , ProgressBar pbStorage
        , ProgressBar pbCpu
        , ProgressBar pbMemory
        , TextView tvBatteryLevel
        , TextView tvBatteryCapacity
        , TextView tvMainCleanConfirm
        , TextView tvCpuUsage
        , TextView tvCpuCores
        , TextView tvMemoryPercent
        , TextView tvMemorySize
        , TextView tvCirclePercent
        , TextView tvMemoryDetail
        , TextView tvStoragePercent
        , TextView tvStorageSize
    ) {
        // ViewDataBinding gets the binding component, root view and local field count before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.ivMainGadges = ivMainGadges;
        this.llMainBattery = llMainBattery;
        this.llMainCpu = llMainCpu;
        this.llMainMemory = llMainMemory;
        this.llMainStorage = llMainStorage;
        this.pbBattery = pbBattery;
        this.pbStorage = pbStorage;
        this.pbCpu = pbCpu;
        this.pbMemory = pbMemory;
        // Eleven TextView parameters sit side by side, so a caller that swaps two of them still
        // compiles and fills the wrong field. Only the parameter order decides which view each
        // field gets.
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBatteryCapacity = tvBatteryCapacity;
        this.tvMainCleanConfirm = tvMainCleanConfirm;
        this.tvCpuUsage = tvCpuUsage;
        this.tvCpuCores = tvCpuCores;
        this.tvMemoryPercent = tvMemoryPercent;
        this.tvMemorySize = tvMemorySize;
        this.tvCirclePercent = tvCirclePercent;
        this.tvMemoryDetail = tvMemoryDetail;
        this.tvStoragePercent = tvStoragePercent;
        this.tvStorageSize = tvStorageSize;
    }
    /**
     * The memory ring; CircularProgressView draws its progress as a 0-100 percentage, so 25 fills
     * a quarter of the ring.
     */
    public final CircularProgressView circleProgress;
    public final ImageView ivMainGadges;
    public final LinearLayout llMainBattery;
    public final LinearLayout llMainCpu;
    public final LinearLayout llMainMemory;
    public final LinearLayout llMainStorage;
    public final ProgressBar pbBattery;
    public final ProgressBar pbStorage;
    public final ProgressBar pbCpu;
    public final ProgressBar pbMemory;
    public final TextView tvBatteryLevel;
    public final TextView tvBatteryCapacity;
    public final TextView tvMainCleanConfirm;
    public final TextView tvCpuUsage;
    public final TextView tvCpuCores;
    public final TextView tvMemoryPercent;
    public final TextView tvMemorySize;
    /**
     * Holds the view passed in the eighteenth position. The field names, not the layout ids, say
     * what the screen code treats each text as.
     */
    public final TextView tvCirclePercent;
    public final TextView tvMemoryDetail;
    public final TextView tvStoragePercent;
    public final TextView tvStorageSize;

}
