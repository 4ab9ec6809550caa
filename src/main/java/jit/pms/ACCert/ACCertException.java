/*
 * Exception for attribute certificate errors, such as the missing issuer reported by
 * AttCertIssuer.getChoice, carrying a reason, a position and an optional description.
 */
package jit.pms.ACCert;

import jit.pms.PMSException;

import org.apache.log4j.Category;

public class ACCertException extends PMSException{
  
  //构造函数集
  public ACCertException(String reason,String position,String desc,StackTraceElement stes[],Category log){
    // Each constructor passes its arguments unchanged to the PMSException constructor with the
    // same parameters and adds no state of its own.
    super(reason,position,desc,stes,log);
  }
  public ACCertException(String reason,String position,String desc,Category log){
	super(reason,position,desc,log);
  }
  public ACCertException(String reason,String position,Category log){
	super(reason,position,log);
  }
  public ACCertException(String reason,String position,String desc){
	super(reason,position,desc);
  }
  public ACCertException(String reason,String position){
	super(reason,position);
  }
}
