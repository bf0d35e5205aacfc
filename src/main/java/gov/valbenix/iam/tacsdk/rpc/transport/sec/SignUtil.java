/*
 * Builds an SM3 digest over a string map plus a trailing key string. Each entry becomes key+value,
 * the pieces are sorted lexicographically and joined, aks is appended, and EncryUtil.encry hashes
 * the result.
 */
package gov.valbenix.iam.tacsdk.rpc.transport.sec;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtil {

    public static String signMap(Map<String, String> map, String aks){
        String oldStr = sort(map) + aks;
        // 执行SM3运算
        return EncryUtil.encry(oldStr, "SM3");
    }

    /**
     * 排序加字符串连接
     */
    private static String sort(Map<String, String> map){
        List<String> sortMap = new ArrayList<>();
        for (String key : map.keySet()){
            String byteKey = key + map.get(key);
            Log.d("------", "key = " + key);
            sortMap.add(byteKey);
        }
        // The whole key+value strings are sorted, not the keys alone, so {b=1, a=2} gives "a2b1".
        Collections.sort(sortMap);

        StringBuilder stringBuilder = new StringBuilder();

        for (String s : sortMap){
            stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }
}
