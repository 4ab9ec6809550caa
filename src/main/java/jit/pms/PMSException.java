package jit.pms;

import org.apache.log4j.Category;

/**
 * Base of the PMS exceptions: builds the message from reason, position and description, takes
 * given stack-trace elements as its own, and logs the message at error level to a given Category.
 */
public class PMSException extends Exception {

  private String reason = null;
  private String position = null;
  private String description = null;

  //构造函数集
  public PMSException(String reason,String position,String desc,StackTraceElement stes[],Category log){
    super(message(reason,position,desc));
    this.reason=reason;
    this.position=position;
    this.description=desc;
    if(stes!=null)
      setStackTrace(stes);
    if(log!=null)
      log.error(getMessage());
  }
  public PMSException(String reason,String position,String desc,Category log){
    this(reason,position,desc,null,log);
  }
  public PMSException(String reason,String position,Category log){
    this(reason,position,null,null,log);
  }
  public PMSException(String reason,String position,String desc){
    this(reason,position,desc,null,null);
  }
  public PMSException(String reason,String position){
    this(reason,position,null,null,null);
  }

  private static String message(String reason,String position,String desc){
    String msg="异常原因:"+reason+";异常位置:"+position;
    if(desc!=null)
      msg+=";异常描述:"+desc;
    return msg;
  }

  public String getReason(){
    return reason;
  }

  public String getPosition(){
    return position;
  }

  public String getDescription(){
    return description;
  }
}
