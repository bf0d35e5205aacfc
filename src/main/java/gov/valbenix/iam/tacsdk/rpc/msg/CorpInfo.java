package gov.valbenix.iam.tacsdk.rpc.msg;

/**
 * 法人基本信息（客户端未读取其字段）
 */
public class CorpInfo {
}
