/*
 * Exception type that adds no fields or behaviour to PMSException and only re-exposes five of its
 * constructor overloads.
 */
package jit.pms.ACCert;

import jit.pms.PMSException;

import org.apache.log4j.Category;

public class ACParserException extends PMSException {
  //构造函数集
  public ACParserException(String reason,String position,String desc,StackTraceElement stes[],Category log){
    // This overload also takes a stack trace array and a log4j Category; the other overloads leave
    // out some of desc, stes and log.
    super(reason,position,desc,stes,log);
  }
  public ACParserException(String reason,String position,String desc,Category log){
	super(reason,position,desc,log);
  }
  public ACParserException(String reason,String position,Category log){
	super(reason,position,log);
  }
  public ACParserException(String reason,String position,String desc){
	super(reason,position,desc);
  }
  public ACParserException(String reason,String position){
	super(reason,position);
  }

}
