/*
 * Command-line check of the attribute certificate parser. It reads a file from a fixed path into
 * bytes, parses it with CertificateFactory.generateAttributeCertificate as "der", and prints the
 * signature algorithm, version, serial, validity, issuer unique ID, holder, issuer, role and group
 * attributes, CRL distribution points, targets and the noRevocation flag. Each section has its own
 * catch that prints the ACCertException reason, position and description, so a failure in one
 * section is reported and the next section still starts. Every later section reads the acparser
 * assigned in the first block.
 */
package jit.pms.ACCert;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;

public class TestACParser {

	/**
	 * Opens the file as a stream that the caller must read and close; on any failure it prints the
	 * stack trace and returns null.
	 */
	public InputStream getAC(String filename) {
		FileInputStream b64IStream = null;
		try {
			b64IStream = new FileInputStream(filename);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b64IStream;
	}
	
	public byte[] getACbyte(String name) {
		byte [] bytes = null;
		try {
            FileInputStream fis = new FileInputStream(name);
          // The buffer is sized from available() and filled by one read call; if opening the file
          // fails, bytes is never allocated and null is returned.
          bytes = new byte[fis.available()];
          fis.read(bytes);
          fis.close();
		} catch(Exception ex) { 
	          ex.printStackTrace();
		}
		return bytes;
	}
	
	public static void main(String[] args) {
		TestACParser tac = new TestACParser();
		byte[] bytes = tac.getACbyte("c:/attr.txt");
		AttributeCertificate acparser = null;
		
		try {
			acparser = CertificateFactory
				.generateAttributeCertificate(bytes,"der");
			
			System.out.println();
			System.out.println("算法OID:"+acparser.getSigAlgOID());
			System.out.println();
			System.out.println("属性证书版本号:"+acparser.getVersion());
			System.out.println();
			System.out.println("属性证书序列号:"+acparser.getSerialNumber());
			System.out.println();
			System.out.println("终止日期:"+acparser.getNotAfter().toString());
			System.out.println();
			System.out.println("起始日期:"+acparser.getNotBefore().toString());
			System.out.println();
			System.out.println("颁发者唯一标识:"+acparser.getIssuerUniqueID());
			System.out.println();
			
			System.out.println("******************属性证书持有者信息开始**************");
			System.out.println("持有者项选项:" + acparser.getHolder().getChoice());
			
			BigInteger integer = null;
			// Holder choice 0 prints the base certificate's serial and issuer names, and choice 1
			// prints the entity names; any other value prints nothing.
			switch (acparser.getHolder().getChoice()) {
				case 0:
					integer = acparser.getHolder().getBaseCertificateID().getSerial();
					System.out.println("持有者公钥证书根证书序列号:" + integer);
					String[] issuerNames = acparser.getHolder()
									.getBaseCertificateID().getIssuer();
					for (int i = 0; i < issuerNames.length; i++) {
						System.out.println("持有者公钥证书根证书DN:" + issuerNames[i]);
					}
					break;
				case 1:
					String entityNames[] = acparser.getHolder().getEntityName();
					for (int i = 0; i < entityNames.length; i++) {
						System.out.println("持有者公钥证书根证书DN:" + entityNames[i]);
					}
					break;
			}
			System.out.println("******************属性证书持有者信息结束**************\n\n");
			System.out.println("******************属性证书颁发者信息开始**************");
			System.out.println("颁发者选项:" + acparser.getIssuer().getChoice());
			String[] issuer = null;
			// Only issuer choice 0 is handled; it prints every issuer name string returned by the
			// V2Form.
			switch (acparser.getIssuer().getChoice()) {
				case 0:
					issuer = acparser.getIssuer().getV2Form().getIssuerName();
					for (int j = 0; j < issuer.length; j++) {
						System.out.println("颁发者证书DN:" + issuer[j]);
					}
					break;
			}
			System.out.println("****************属性证书颁发者信息结束***************\n\n");
			
/** 属性信息**/
			System.out.println("*******************属性信息开始********************");
			X509Role[] roles = acparser.getRoles();
			// A null roles array is skipped; for each role, its authority names are printed first
			// and then its role name.
			if(null != roles) {
				for(int i=0; i<roles.length; i++) {
					X509Role role = roles[i];
					String[] authoritys = role.getRoleAuthority();
					for(int j=0; j<authoritys.length; j++) {
						System.out.println(authoritys[j]);
					}
					String roleNames = role.getRoleName();
					System.out.println(roleNames);
				}
			}
				
		}catch(ACCertException e) {
			System.out.println("异常原因:"+e.getReason());
			System.out.println("异常位置:"+e.getPosition());
			System.out.println("异常描述:"+e.getDescription());
		}
		
		
		try {
			X509Group[] groups = acparser.getGroups();
			if(null != groups) {
				for(int k=0; k<groups.length; k++) {
					X509Group group = groups[k];
					//取得PolicyAuthority
					String[] policyAuthority = group.getValue().getPolicyAuthority();
					// Only the first policy authority name is printed, while every attribute value
					// below is printed.
					System.out.println(policyAuthority[0]);
					
					//取得属性值
					IetfAttrValue[] values = group.getValue().getValues();
					for(int i = 0; i < values.length; i++){
						System.out.println(values[i].getValue());
					}
				}
			}
		
		}catch(ACCertException e) {
			System.out.println("异常原因:"+e.getReason());
			System.out.println("异常位置:"+e.getPosition());
			System.out.println("异常描述:"+e.getDescription());
		}
		System.out.println("**********************属性信息结束********************");
		
/** 扩展信息**/
		System.out.println("**********************扩展信息开始********************");
		try {
			CRLDistributionPoint[] dps = acparser.getcRLDistributionPoints();
			if(dps != null){
				for(int i = 0; i < dps.length; i++){
					//CRL发布者
					String[] issuers = dps[i].getCRLIssuer();
					for(int j = 0; j < issuers.length; j++){
						System.out.println("CRL发布者:" + issuers[j]);
					}
					//原因代码
					byte[] reason = dps[i].getReasons();
					// Arrays.toString prints the reason bytes as a bracketed list of signed
					// numbers, for example [4, 0].
					System.out.println("原因代码:" + Arrays.toString(reason));
					//CRL发布点
					DistributionPointName name = dps[i].getDistributionPoint();
					System.out.println("CRL发布点选择项:" + name.getChoice());
					String[] fullName = name.getFullName();
					for(int k = 0; k < fullName.length; k++){
						System.out.println("FullName:" + fullName[k]);
					}
						
				}
			}
		}catch(ACCertException e) {
			System.out.println("异常原因:"+e.getReason());
			System.out.println("异常位置:"+e.getPosition());
			System.out.println("异常描述:"+e.getDescription());
		}
		
		
		try{
			 Target[] targets = acparser.getTargets();
			 if(targets != null){
				 for(int m = 0; m < targets.length; m++){
					 Target target = targets[m];
					 System.out.println("Choice:"+ target.getChoice());
					 // The choice number picks the getter to print: 0 prints the target name, 1
					 // the group and 2 the TargetCert object through its inherited toString.
					 switch(target.getChoice()){
					 	case 0:
					 		System.out.println("targetName = " + target.getTargetName());
						 	break;
					 	case 1:
					 		System.out.println("TargetGroup = " + target.getTargetGroup());
						 	break;
					 	case 2:
					 		System.out.println("targetCert = " + target.getTargetCert());
						 	break;
					 }
				 }
				 
			 }
		} catch(ACCertException e) {
			System.out.println("异常原因:"+e.getReason());
			System.out.println("异常位置:"+e.getPosition());
			System.out.println("异常描述:"+e.getDescription());
		}
		
		
		try {
			// A false result is reported with the message that this extension is absent.
			if(acparser.getNoRevocation())
				System.out.println("true");
			else
				System.out.println("没有该扩展信息");
		}catch(ACCertException e) {
			System.out.println("异常原因:"+e.getReason());
			System.out.println("异常位置:"+e.getPosition());
			System.out.println("异常描述:"+e.getDescription());
		}
	System.out.println("**********************扩展信息结束********************");
	}
}
