/*
 * Gson TypeToken subclass that captures List<NetResultBean> for deserializing generic lists.
 */
package app.measure;

import com.google.gson.reflect.TypeToken;
import com.quanefen.hardwarethree.bean.NetResultBean;

import java.util.List;

public final class NetResultListType extends TypeToken<List<NetResultBean>> {
}
