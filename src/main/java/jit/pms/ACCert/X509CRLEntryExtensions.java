package jit.pms.ACCert;

/**
 * CRL 注销项扩展：目前没有实现，只作为返回类型使用
 */
public class X509CRLEntryExtensions {
}
