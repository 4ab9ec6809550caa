/*
 * Decodes a Base64-wrapped DER certificate revocation list and exposes its parts through getters.
 * Both constructors pass the input through Base64Decode. parse then splits the outer sequence into
 * the to-be-signed list, the signature algorithm and the signature bits. parseTBSCertList fills
 * the issuer, update times, revoked entries and extensions from the to-be-signed list. An
 * IOException or ACCertException during parsing is printed rather than thrown, so fields can still
 * be null after construction, and several getters throw ACCertException when the field they need
 * is null. Revocation lookups walk the revoked-entries sequence and compare serial numbers as
 * decimal strings.
 */
package jit.pms.ACCert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import jit.asn1.ASN1Sequence;
import jit.asn1.ASN1Set;
import jit.asn1.DERBMPString;
import jit.asn1.DERBitString;
import jit.asn1.DERGeneralizedTime;
import jit.asn1.DERIA5String;
import jit.asn1.DERInputStream;
import jit.asn1.DERInteger;
import jit.asn1.DERObject;
import jit.asn1.DERObjectIdentifier;
import jit.asn1.DEROctetString;
import jit.asn1.DEROutputStream;
import jit.asn1.DERPrintableString;
import jit.asn1.DERTaggedObject;
import jit.asn1.DERUTCTime;
import jit.asn1.DERUTF8String;
import jit.asn1.DERVisibleString;

public class X509ACRL {
	/**
	 * To-be-signed sequence; parseTBSCertList reads the issuer, times, revoked entries and
	 * extensions from it by index and by element type.
	 */
	private ASN1Sequence mTBSCertList;
	private ASN1Sequence mSignatureAlgorithm;
	private DERBitString mSignatureValue;
	private ASN1Sequence mIssuer;
	/**
	 * Holds the getTime string of the thisUpdate element, whether it was encoded as
	 * GeneralizedTime or UTCTime.
	 */
	private String mThisUpdate;
	private String mNextUpdate;
	/**
	 * Each entry is read as a sequence with the serial INTEGER at index 0 and the revocation time
	 * at index 1; stays null when the list carries no such sequence.
	 */
	private ASN1Sequence revokedCertificates;
	/**
	 * Set only when the to-be-signed list has at least four elements and begins with an INTEGER;
	 * otherwise stays null.
	 */
	private BigInteger mVersion;
	/**
	 * The tagged element found after the update times, kept undecoded.
	 */
	private DERTaggedObject mCRLExtensions;
	/**
	 * Whole outer sequence from parse; getX509CRL re-encodes it.
	 */
	private ASN1Sequence mX509CRL;
	private String mRevokedDate;
	
	/**
	 * Wraps the bytes in a stream so both constructors share one decode-then-parse path.
	 */
	protected X509ACRL(byte[] Base64Bytes){
		// Every field starts null, so any part that parse does not reach reads as absent in the
		// getters.
		mX509CRL=null;
		mTBSCertList=null;
		mSignatureAlgorithm=null;
		mSignatureValue=null;
		mIssuer=null;
		mThisUpdate=null;
		mNextUpdate=null;
		revokedCertificates=null;
		mVersion=null;
		mCRLExtensions=null;
		mRevokedDate=null;
		ByteArrayInputStream bis=
			new ByteArrayInputStream(Base64Bytes);
		byte[] decodeBytes=Base64Decode(bis);
		parse(decodeBytes);		
	}
	
	protected X509ACRL(InputStream b64IStream) {
		mX509CRL=null;
		mTBSCertList=null;
		mSignatureAlgorithm=null;
		mSignatureValue=null;
		mIssuer=null;
		mThisUpdate=null;
		mNextUpdate=null;
		revokedCertificates=null;
		mVersion=null;
		mCRLExtensions=null;
		mRevokedDate=null;
		byte[] decodeBytes=Base64Decode(b64IStream);
		parse(decodeBytes);
	}
	
	/**
	 * Reads decoded bytes in 1024-byte chunks and grows the result by copying the old contents and
	 * appending each chunk. For example, reads of 1024 and then 300 bytes give a 1324-byte array.
	 * Returns null if the stream yields no bytes. On an exception the error is printed and
	 * whatever was gathered so far is returned.
	 */
	private byte[] Base64Decode(InputStream b64IStream) {
		Base64InputStream bis=new Base64InputStream(b64IStream);
		byte[] bytes = null;
		try {
			int len;
			byte[] data=new byte[1024];
			while((len=bis.read(data,0,1024))!=-1){
				int tempLen=0;
				if(bytes!=null){
					byte[] temp=bytes.clone();
					tempLen=temp.length;
					bytes=new byte[bytes.length+len];
					System.arraycopy(temp,0,bytes,0,temp.length);
				}else{
					bytes=new byte[len];
				}
				// tempLen is the previous length, so each new chunk lands right after the old
				// data; it is zero for the first chunk.
				System.arraycopy(data,0,bytes,tempLen,len);
			}
			// Both streams are closed only when the read loop finishes without an exception.
			b64IStream.close();
			bis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	/**
	 * Builds a comma-separated name from the issuer's RDN sets. Each attribute's OID and string
	 * value are collected in encounter order, and then only the six OIDs compared below are
	 * rendered as CN, O, OU, L, S or C. Attributes with any other OID are dropped.
	 */
	private String ParseName(DERObject derin){
		ASN1Sequence seq = null;
		if(!(derin instanceof DERTaggedObject)){
			seq=ASN1Sequence.getInstance(derin);		
		}
		String result="";
		
		ArrayList t_vList = new ArrayList();
		for (Enumeration objects = seq.getObjects(); objects.hasMoreElements();) {
			ASN1Set RDNSet = (ASN1Set) objects.nextElement();
			
			for (Enumeration enumSet = RDNSet.getObjects(); enumSet.hasMoreElements();) {
				ASN1Sequence t_v = (ASN1Sequence) enumSet.nextElement();
				// Values whose type is none of the seven checked below add nothing to the list.
				String[] attType=new String[2];
				
				if (t_v.getObjectAt(1) instanceof DERPrintableString) {			
					attType[0]=DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
					attType[1]=DERPrintableString.getInstance(t_v.getObjectAt(1)).getString();
					t_vList.add(attType);				
				}
				
	            if (t_v.getObjectAt(1) instanceof DERBitString) {
	            	attType[0]=DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
	            	// Bit and octet string values are rendered with the object's toString, not a
	            	// decoded text.
	            	attType[1]=DERBitString.getInstance(t_v.getObjectAt(1)).toString();
	            	t_vList.add(attType);	
				}
				
				if (t_v.getObjectAt(1) instanceof DERUTF8String) {
					attType[0]=DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
					attType[1]=DERUTF8String.getInstance(t_v.getObjectAt(1)).getString();
					t_vList.add(attType);	
				}

				if (t_v.getObjectAt(1) instanceof DERBMPString) {
					attType[0]=DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
					attType[1]=DERBMPString.getInstance(t_v.getObjectAt(1)).getString();
					t_vList.add(attType);	
				}
	            
				if (t_v.getObjectAt(1) instanceof DERIA5String) {
					attType[0]=DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
					attType[1]=DERIA5String.getInstance(t_v.getObjectAt(1)).getString();
					t_vList.add(attType);	
				}

	            if (t_v.getObjectAt(1) instanceof DEROctetString) {
	            	attType[0]=DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
					attType[1]=DEROctetString.getInstance(t_v.getObjectAt(1)).toString();
					t_vList.add(attType);	
				}

	            if (t_v.getObjectAt(1) instanceof DERVisibleString) {
	            	attType[0]=DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
					attType[1]=DERVisibleString.getInstance(t_v.getObjectAt(1)).getString();
					t_vList.add(attType);	
				}
			}
		}
		
		
		if (t_vList.size() != 0) {
			for (int i=0; i<t_vList.size(); i++) {
				String[] attType=(String[])t_vList.get(i);
				// Each OID appends ",X=value"; the leading comma is dropped on return.
				if(attType[0].equals(X509AttrType.commonName))
					result=result+",CN="+attType[1];
				if(attType[0].equals(X509AttrType.organizationName))
					result=result+",O="+attType[1];
				if(attType[0].equals(X509AttrType.organizationalUnitName))
					result=result+",OU="+attType[1];
				if(attType[0].equals(X509AttrType.localityName))
					result=result+",L="+attType[1];
				if(attType[0].equals(X509AttrType.stateOrProvinceName))
					result=result+",S="+attType[1];
				if(attType[0].equals(X509AttrType.countryName))
					result=result+",C="+attType[1];
			}
		}
	
		// Strips the leading comma, so ",CN=A,O=B" becomes "CN=A,O=B"; returns null when no
		// attribute matched.
		return result.length()==0 ? null : result.substring(1);
	}
	
	public X509CRLEntryExtensions getCRLEntryExtensions(BigInteger sn) {
		return null;
	}
	
	public  crlExtensions getCRLExtensions() {
		return null;
	}
	
	/**
	 * The name is rebuilt from mIssuer on every call.
	 */
	public String getIssuerDN() {
		return ParseName(mIssuer);
	}
	
	public String getNextUpdate() throws ACCertException {
		return mNextUpdate;
	}
	
	/**
	 * Returns the DER re-encoding of the whole revoked-entries sequence; throws when parsing found
	 * none.
	 */
	public byte[] getRevokedCertificates() throws ACCertException {
		if(revokedCertificates==null){
			throw new ACCertException(
					"证书格式错误",
					"jit.pms.ACCert.X509CRL.getRevokedCertificates()",
					"证书缺少必须项");
		}	
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DEROutputStream dOut = new DEROutputStream(bOut);
		try {
			dOut.writeObject(revokedCertificates);
		} catch (IOException ex) {
			throw new ACCertException(
					"IOException",
					"jit.pms.ACCert.X509CRL.getRevokedCertificates()",
					"生成DER编码时错误");
		}
		byte[] bytes = bOut.toByteArray();
		return bytes;
	}

	/**
	 * Scans every revoked entry. For each serial match, element 1 must be a GeneralizedTime or
	 * UTCTime, or the method throws. The loop keeps going after a match, so if a serial appears
	 * twice the later entry's time wins. Throws when nothing matched, which includes a list with
	 * no revoked entries.
	 */
	public String getRevokedDate(BigInteger sn) throws ACCertException {
		String revokedDate=null;
		Enumeration revokedCertList=revokedCertificates==null ?
			Collections.emptyEnumeration() : revokedCertificates.getObjects();
		while(revokedCertList.hasMoreElements()){
			ASN1Sequence revokedCertStructure=(ASN1Sequence)
				revokedCertList.nextElement();
			DERInteger derSN=(DERInteger)revokedCertStructure.getObjectAt(0);
			// Matching by decimal text: sn 255 equals an INTEGER encoded as 0x00FF.
			if(sn.toString().equals(derSN.getValue().toString())){
				if(revokedCertStructure.getObjectAt(1) instanceof DERGeneralizedTime){
					DERGeneralizedTime tRevokedDate=
						DERGeneralizedTime.getInstance(revokedCertStructure.getObjectAt(1));
					revokedDate=tRevokedDate.getTime();
					continue;
				}	
				if(revokedCertStructure.getObjectAt(1) instanceof DERUTCTime){
					DERUTCTime tRevokedDate=
						DERUTCTime.getInstance(revokedCertStructure.getObjectAt(1));
					revokedDate=tRevokedDate.getTime();
					continue;
				}
				throw new ACCertException(
						"证书编码错误",
						"jit.pms.ACCert.X509ACRL.getRevokedDate()",
						"证书的签发时间编码错误");
			}			
		}
		if(revokedDate==null){
			throw new ACCertException(
					"方法调用错误!",
					"jit.pms.ACCert.X509ACRL.getRevokedDate()",
					"该证书没在注销证书列表中");
		}
		return revokedDate;
	}
	
	/**
	 * Returns the dotted OID text of the algorithm identifier's first element.
	 */
	public String getSigAlgName() throws ACCertException {
		if(mSignatureAlgorithm==null){
			throw new ACCertException(
					"证书结构错误",
					"jit.pms.ACCert.X509CRL.getSigAlgName()",
					"证书缺少必须项");
		}
		DERObjectIdentifier identifier =
			DERObjectIdentifier.getInstance(mSignatureAlgorithm.getObjectAt(0));
		return identifier.getId();
	}

	/**
	 * Reads the same element as getSigAlgName and returns its dotted OID text.
	 */
	public String getSigAlgOID() throws ACCertException {
		if(mSignatureAlgorithm==null){
			throw new ACCertException(
					"证书结构错误",
					"jit.pms.ACCert.X509CRL.getSigAlgName()",
					"证书缺少必须项");
		}
		DERObjectIdentifier identifier =
			DERObjectIdentifier.getInstance(mSignatureAlgorithm.getObjectAt(0));
		return identifier.getId();
	}

	/**
	 * DER of the second element of the signature AlgorithmIdentifier, i.e. its parameters; null
	 * when it has none.
	 */
	public byte[] getSigAlgParams() throws ACCertException {
		if(mSignatureAlgorithm==null){
			throw new ACCertException(
					"证书结构错误",
					"jit.pms.ACCert.X509CRL.getSigAlgName()",
					"证书缺少必须项");
		}
		if(mSignatureAlgorithm.size()<2)
			return null;
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DEROutputStream dOut = new DEROutputStream(bOut);
		try {
			dOut.writeObject(mSignatureAlgorithm.getObjectAt(1));
		} catch (IOException ex) {
			throw new ACCertException(
					"IOException",
					"jit.pms.ACCert.X509CRL.getSigAlgParams()",
					"生成DER编码时错误");
		}
		byte[] bytes = bOut.toByteArray();
		return bytes;
	}

	/**
	 * Returns the bit string's content bytes from getBytes.
	 */
	public byte[] getSignatureValue() throws ACCertException {
		if(mSignatureValue==null){
			throw new ACCertException(
					"证书结构错误",
					"jit.pms.ACCert.X509CRL.getSignatureValue()",
					"证书缺少必须项");
		}
		return mSignatureValue.getBytes();
	}

	/**
	 * Returns the DER re-encoding of the to-be-signed part, which is the data covered by the
	 * signature.
	 */
	public byte[] getTBSCertList() throws ACCertException {
		if(mTBSCertList==null){
			throw new ACCertException(
					"证书格式错误",
					"jit.pms.ACCert.X509CRL.getTBSCertList()",
					"证书缺少必须项");
		}
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DEROutputStream dOut = new DEROutputStream(bOut);
		try {
			dOut.writeObject(mTBSCertList);
		} catch (IOException ex) {
			throw new ACCertException(
					"IOException",
					"jit.pms.ACCert.X509CRL.getTBSCertList()",
					"生成DER编码时错误");
		}
		byte[] bytes = bOut.toByteArray();
		return bytes;
	}

	/**
	 * Throws when parsing found no thisUpdate, for example when the to-be-signed list has fewer
	 * than three elements.
	 */
	public String getThisUpdate() throws ACCertException {
		if(mThisUpdate==null){
			throw new ACCertException(
					"证书格式错误",
					"jit.pms.ACCert.X509ACRL.getThisUpdate()",
					"该证书该证书缺少必须项:thisUpdate");
		}
		return mThisUpdate;
	}

	/**
	 * Null unless the to-be-signed list started with an INTEGER.
	 */
	public BigInteger getVersion() {
		return mVersion;
	}

	public byte[] getX509CRL() throws ACCertException {
		if(mX509CRL==null){
			throw new ACCertException(
					"证书格式错误",
					"jit.pms.ACCert.X509CRL.getX509CRL()",
					"证书缺少必须项");
		}
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DEROutputStream dOut = new DEROutputStream(bOut);
		try {
			dOut.writeObject(mX509CRL);
		} catch (IOException ex) {
			throw new ACCertException(
					"IOException",
					"jit.pms.ACCert.X509CRL.getX509CRL()",
					"生成DER编码时错误");
		}
		byte[] bytes = bOut.toByteArray();
		return bytes;
	}
	
	/**
	 * Returns true if any revoked entry's serial equals sn as decimal text. Returns false when
	 * there are no revoked entries. The scan does not stop at the first match.
	 */
	public boolean isContain(BigInteger sn) throws ACCertException {
		boolean isRevoked=false;
		Enumeration revokedCertList=revokedCertificates==null ?
			Collections.emptyEnumeration() : revokedCertificates.getObjects();
		while(revokedCertList.hasMoreElements()){
			ASN1Sequence revokedCertStructure=(ASN1Sequence)
				revokedCertList.nextElement();
			DERInteger derSN=(DERInteger)revokedCertStructure.getObjectAt(0);
			if(sn.toString().equals(derSN.getValue().toString()))
				isRevoked=true;
		}
		return isRevoked;
	}
	
	/**
	 * Reads a single DER object as the outer sequence. A size other than three is only reported;
	 * elements 0 to 2 are still read.
	 */
	private void parse(byte[] bytes) {
		ByteArrayInputStream bIn=new ByteArrayInputStream(bytes);
		
		DERInputStream dIn = new DERInputStream(bIn);
		try {
			mX509CRL=ASN1Sequence.getInstance(dIn.readObject());
		} catch (IOException ex) {
			System.out.println("异常原因:IOException");
			System.out.println("异常位置:jit.pms.ACCert.X509CRL.parse()");
			System.out.println("异常描述:"+ex.toString());
		}
		
		if(mX509CRL.size()!=3){
			System.out.println("异常原因:证书格式错误");
			System.out.println("异常位置:jit.pms.ACCert.X509CRL.parse()");
			System.out.println("异常描述:证书格式错误");
		}
		// The outer order is fixed: 0 is the to-be-signed list, 1 the algorithm identifier, 2 the
		// signature bits.
		mTBSCertList = ASN1Sequence.getInstance(mX509CRL.getObjectAt(0));
		mSignatureAlgorithm = ASN1Sequence.getInstance(mX509CRL.getObjectAt(1));
		mSignatureValue = DERBitString.getInstance(mX509CRL.getObjectAt(2));
		
		// Fields assigned before an ACCertException stay set, so a failure on nextUpdate still
		// leaves the issuer and thisUpdate readable.
		try {
			parseTBSCertList();
		} catch (ACCertException ex) {
			System.out.println("异常原因:"+ex.getReason());
			System.out.println("异常位置:"+ex.getPosition());
			System.out.println("异常描述"+ex.getDescription());
		}
	}
	
	/**
	 * Picks a layout from the element count and the type of element 0. Three elements: issuer at
	 * 1, thisUpdate at 2. Four or more with a leading INTEGER: version at 0, issuer at 2,
	 * thisUpdate at 3, trailing elements from 4. Four or more without one: issuer at 1, thisUpdate
	 * at 2, trailing elements from 3. Fewer than three sets nothing.
	 */
	private void parseTBSCertList() throws ACCertException {
		if(mTBSCertList==null)
			return;
		// Element 0 is not read in this case and the version stays null.
		if(mTBSCertList.size()==3){
			mIssuer = ASN1Sequence.getInstance(mTBSCertList.getObjectAt(1));
			if(mTBSCertList.getObjectAt(2) instanceof DERGeneralizedTime){
				DERGeneralizedTime tThisUpdate=
					DERGeneralizedTime.getInstance(mTBSCertList.getObjectAt(2));
				mThisUpdate=tThisUpdate.getTime();
			}	
			else if(mTBSCertList.getObjectAt(2) instanceof DERUTCTime){
				DERUTCTime tThisUpdate=
					DERUTCTime.getInstance(mTBSCertList.getObjectAt(2));
				mThisUpdate=tThisUpdate.getTime();
			}else{
				throw new ACCertException(
						"证书编码错误",
						"jit.pms.ACCert.X509ACRL.parseTBSCertList()",
						"证书的签发时间编码错误");
			}
		}
		
		if(mTBSCertList.size()>=4){
			// A leading INTEGER shifts every later field by one. With six elements, for example,
			// the issuer is at 2, thisUpdate at 3, and elements 4 and 5 are scanned.
			if(mTBSCertList.getObjectAt(0) instanceof DERInteger){
				DERInteger tVersion = (DERInteger)mTBSCertList.getObjectAt(0);
				mVersion=tVersion.getValue();
				mIssuer = ASN1Sequence.getInstance(mTBSCertList.getObjectAt(2));
				if(mTBSCertList.getObjectAt(3) instanceof DERGeneralizedTime){
					DERGeneralizedTime tThisUpdate=
						DERGeneralizedTime.getInstance(mTBSCertList.getObjectAt(3));
					mThisUpdate=tThisUpdate.getTime();
				}	
				else if(mTBSCertList.getObjectAt(3) instanceof DERUTCTime){
					DERUTCTime tThisUpdate=
						DERUTCTime.getInstance(mTBSCertList.getObjectAt(3));
					mThisUpdate=tThisUpdate.getTime();
				}else{
					throw new ACCertException(
							"证书编码错误",
							"jit.pms.ACCert.X509ACRL.parseTBSCertList()",
							"证书的签发时间编码错误");
				}
				// Trailing elements are classified by type, not position: a sequence becomes the
				// revoked list, a tagged object the extensions, and a time nextUpdate; any other
				// type throws. A later element of the same kind overwrites an earlier one.
				for(int i=4;i<mTBSCertList.size();i++){
					if(mTBSCertList.getObjectAt(i) instanceof ASN1Sequence){
						revokedCertificates = ASN1Sequence.getInstance(mTBSCertList.getObjectAt(i));
					}
					else if(mTBSCertList.getObjectAt(i) instanceof DERTaggedObject){
						mCRLExtensions=(DERTaggedObject)(mTBSCertList.getObjectAt(i));
					}else if(mTBSCertList.getObjectAt(i) instanceof DERGeneralizedTime){
						DERGeneralizedTime tNextUpdate=
							DERGeneralizedTime.getInstance(mTBSCertList.getObjectAt(i));
						mNextUpdate=tNextUpdate.getTime();
					}	
					else if(mTBSCertList.getObjectAt(i) instanceof DERUTCTime){
						DERUTCTime tNextUpdate=
							DERUTCTime.getInstance(mTBSCertList.getObjectAt(i));
						mNextUpdate=tNextUpdate.getTime();
					}else{
						throw new ACCertException(
								"证书编码错误",
								"jit.pms.ACCert.X509ACRL.parseTBSCertList()",
								"证书的签发时间编码错误");
					}
				}
			}else{
				// Without a version the fields sit one index lower, and the trailing scan starts
				// at 3.
				mIssuer = ASN1Sequence.getInstance(mTBSCertList.getObjectAt(1));
				if(mTBSCertList.getObjectAt(2) instanceof DERGeneralizedTime){
					DERGeneralizedTime tThisUpdate=
						DERGeneralizedTime.getInstance(mTBSCertList.getObjectAt(2));
					mThisUpdate=tThisUpdate.getTime();
				}	
				else if(mTBSCertList.getObjectAt(2) instanceof DERUTCTime){
					DERUTCTime tThisUpdate=
						DERUTCTime.getInstance(mTBSCertList.getObjectAt(2));
					mThisUpdate=tThisUpdate.getTime();
				}else{
					throw new ACCertException(
							"证书编码错误",
							"jit.pms.ACCert.X509ACRL.parseTBSCertList()",
							"证书的签发时间编码错误");
				}
				for(int i=3;i<mTBSCertList.size();i++){
					if(mTBSCertList.getObjectAt(i) instanceof ASN1Sequence){
						revokedCertificates = ASN1Sequence.getInstance(mTBSCertList.getObjectAt(i));
					}
					else if(mTBSCertList.getObjectAt(i) instanceof DERTaggedObject){
						mCRLExtensions=(DERTaggedObject)(mTBSCertList.getObjectAt(i));
					}else if(mTBSCertList.getObjectAt(i) instanceof DERGeneralizedTime){
						DERGeneralizedTime tNextUpdate=
							DERGeneralizedTime.getInstance(mTBSCertList.getObjectAt(i));
						mNextUpdate=tNextUpdate.getTime();
					}	
					else if(mTBSCertList.getObjectAt(i) instanceof DERUTCTime){
						DERUTCTime tNextUpdate=
							DERUTCTime.getInstance(mTBSCertList.getObjectAt(i));
						mNextUpdate=tNextUpdate.getTime();
					}else{
						throw new ACCertException(
								"证书编码错误",
								"jit.pms.ACCert.X509ACRL.parseTBSCertList()",
								"证书的签发时间编码错误");
					}
				}
			}
		}
	}
}
