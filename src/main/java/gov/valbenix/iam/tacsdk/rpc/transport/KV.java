/*
 * Maps plain field names to the aliases used on the wire, built once from an embedded JSON object
 * when the class is initialised. The single lookup, k, returns a listed name's alias and returns
 * any other name as it is, so callers can pass every header, query and form name through it
 * without checking first. SecOkHttpInterceptor uses it both for the request it sends and for the
 * map it signs, so both always carry the same names.
 */
package gov.valbenix.iam.tacsdk.rpc.transport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class KV {
    // field name -> alias sent on the wire; names not listed pass through unchanged
    private static final String json = "{\"weiXinToken\": \"ce6PaoGlsYa\",    \"weiXinTicket\": \"MIensMBNB7Ul\",    " +
            "\"verifyCode\": \"sHz5Z60njG\",    \"validateEndTime\": \"NQQqpCwZS84eheL\",    " +
            "\"validateBeginTime\": \"CYLbUr39eP7OZ0wDQ\",    \"userNo\": \"SEPyUL\",    \"userName\": \"UoXb194n\"," +
            "    \"type\": \"O3Gr\",    \"trustAcctNo\": \"juGFGvq3Z64\",    \"tokenSNO\": \"VYvBW2eq\",    " +
            "\"ticketSNO\": \"yCKtWpa6y\",    \"streamNumber\": \"lYWYOycoobU0\",    \"signOrigin\": \"VoALx6cbLZ\",  " +
            "  \"sign\": \"Xs3j\",    \"serviceSn\": \"tCPOb3p18\",    \"security\": \"O6439nQa\",    " +
            "\"result\": \"t6Y6Tx\",    \"qrid\": \"idjv\",    \"qrId\": \"rNdL\",    " +
            "\"pictureControlsVersion\": \"oPREXtFsr1Mhrsznxt8zE3\",    \"photoBase64\": \"cJqCUgjskaW\",    " +
            "\"password\": \"At5ANi6S\",    \"participation\": \"Z1x5ekIabUZOm\",    \"option\": \"tLIENI\",    " +
            "\"oldPassword\": \"8oHLfpT8t1p\",    \"name\": \"wZd1\",    \"mobile\": \"TJ26Hg\",    " +
            "\"loginPwd\": \"Ff1wgasC\",    \"loginNo\": \"xymqijd\",    \"loginNO\": \"sqDYp5H\",    " +
            "\"idNumber\": \"xmEdh19O\",    \"idCardControlsVersion\": \"SP6oD0SJnlUsl8wnLLIB3\",    " +
            "\"expDate\": \"uWhDRNg\",    \"endTime\": \"b5jefJ4\",    \"effDate\": \"Q9wgjxD\",    " +
            "\"dn\": \"Me\",    \"deviceNo\": \"NvispqQU\",    \"corpType\": \"ObcOIwTL\",    " +
            "\"corpNo\": \"nSj5zF\",    \"corpName\": \"3TkH2Lrb\",    \"code\": \"vSgf\",    " +
            "\"certificateSno\": \"L8qJYgvegyU8ii\",    \"certificateSNO\": \"MWQiRAId2TIZxw\",    " +
            "\"certificateKey\": \"YgpSZBqIYh0VwY\",    \"businessType\": \"cMat1lDpJgQg\",    " +
            "\"bind\": \"E8w5\",    \"aliPayToken\": \"GU7NBcKSouV\",    \"aliPayTicket\": \"O0dM0f2YdC3A\",   " +
            " \"agentName\": \"IpJsh5jP3\",    \"agentMobile\": \"g1lacost9p4\",    " +
            "\"agentExpDate\": \"LsJVt4yarw3K\",    \"agentEffDate\": \"PXX2vtXxcGIl\",    " +
            "\"agentCertEndDate\": \"xSktauR9d3AJKW0Z\",    \"agentCertBeginDate\": \"gKfhJK4izUfdPEDH4c\",    " +
            "\"agentCert\": \"nOJNPfNxZ\",    \"acctPwd\": \"mdH0Qal\",    \"acctNoKey\": \"SL6QaVnRx\",    " +
            "\"acctNo\": \"Jbmpu3\",    \"accessId\": \"MLez3gET\",    \"dataSign\": \"jfL8MSNf\",    " +
            "\"dataStamp\": \"FQnbbwJ1H\",    \"deviceCode\": \"pwhbb2xzBl\",    \"nonce\": \"axtGM\"}";
    /**
     * Gson parses the JSON during class initialisation, so a malformed string would fail the class
     * load and make every later k call fail as well.
     */
    private static final Map<String, String> aliasMap
            = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
    }.getType());

    /**
     * Lookup is an exact, case-sensitive match: "qrid" and "qrId", "loginNo" and "loginNO", and
     * "certificateSno" and "certificateSNO" each have their own entry, while a name such as "QRID"
     * comes back unchanged.
     */
    public static String k(String fieldName) {
        return aliasMap.containsKey(fieldName) ? aliasMap.get(fieldName) : fieldName;
    }
}
