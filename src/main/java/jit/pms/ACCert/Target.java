/*
 * Wraps one tagged Target choice and decodes it by tag number: [0] becomes a target name string,
 * [1] a group name string and [2] a TargetCert. The constructor parses at once, so a null tag
 * fails there. getChoice re-parses on every call, and the other getters re-parse only while their
 * field is still null.
 */
package jit.pms.ACCert;

import jit.asn1.ASN1Sequence;
import jit.asn1.ASN1TaggedObject;
import jit.asn1.DERTaggedObject;

public class Target {

	private DERTaggedObject tag = null;
	private int choice = -1;
	private String targetName = null;
	private String targetGroup = null;
	private TargetCert targetCert = null;
	
	protected Target(DERTaggedObject tag) throws ACCertException{
		this.tag = tag;
		
		parseTarget();
	}
	
	public int getChoice() throws ACCertException{
		parseTarget();
		return choice;
	}
	
	public TargetCert getTargetCert() throws ACCertException{
		if(targetCert == null){
			parseTarget();
			if(targetCert == null)
				return null;
			else
				return targetCert;
		}
		return targetCert;
	}
	
	public String getTargetGroup() throws ACCertException{
		if(targetGroup == null){
			parseTarget();
			
			if(targetGroup == null)
				return null;
			else
				return targetGroup;
		}
		
		return targetGroup;
	}
	
	public String getTargetName() throws ACCertException{
		if(targetName == null){
			parseTarget();
			
			if(targetName == null)
				return null;
			else
				return targetName;
		}
		
		return targetName;
	}
	
	/**
	 * Only the field matching the tag number is set, so for a given tag the getters for the other
	 * two choices return null.
	 */
	private void parseTarget()throws ACCertException{
		if(null == tag){
			throw new ACCertException("参数错误",
					"jit.pms.ACCert.Target.parseTarget()",
					"输入的参数为空");
		}
		
		choice = tag.getTagNo();
		switch(choice){
		case 0:
			jitGeneralName Namegn = new jitGeneralName((ASN1TaggedObject)tag.getObject());
			targetName = Namegn.getName();
			break;
		case 1:
			jitGeneralName Groupgn = new jitGeneralName((ASN1TaggedObject)tag.getObject());
			targetGroup = Groupgn.getName();
			break;
		case 2:
			// Choice [2] holds a sequence, whereas [0] and [1] hold a tagged object that is passed
			// to jitGeneralName.
			targetCert = new TargetCert(((ASN1Sequence) tag.getObject()));
			break;
		default:
			break;
		}
	}

}
