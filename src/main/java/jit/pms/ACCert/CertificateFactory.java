/*
 * Static entry points that build attribute certificates and attribute CRLs by handing bytes or
 * streams straight to the AttributeCertificate and X509ACRL constructors. Only the stream overload
 * for certificates checks for null.
 */
package jit.pms.ACCert;

import java.io.InputStream;

/**
 * 属性证书与属性证书注销列表的生成入口
 */
public class CertificateFactory {

	/**
	 * @param type "DER" 或 "PEM"，不区分大小写
	 */
	public static AttributeCertificate generateAttributeCertificate(byte[] bytes, String type) {
		return new AttributeCertificate(bytes, type);
	}

	/**
	 * 从Base64编码的流生成属性证书；流为空时返回null
	 */
	public static AttributeCertificate generateAttributeCertificate(InputStream b64IStream) {
		if(b64IStream == null)
			return null;
		return new AttributeCertificate(b64IStream);
	}

	public static X509ACRL generateX509ACRL(InputStream b64IStream) {
		return new X509ACRL(b64IStream);
	}

	/**
	 * @param Base64Bytes Base64编码的注销列表
	 */
	public static X509ACRL generateX509ACRL(byte[] Base64Bytes) {
		return new X509ACRL(Base64Bytes);
	}
}
