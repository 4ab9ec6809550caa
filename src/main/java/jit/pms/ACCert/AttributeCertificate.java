/*
 * Parses an attribute certificate from DER bytes or Base64 text and exposes its fields through
 * getters that read fixed positions of the stored info sequence. The constructors Base64-decode
 * when needed and then call parse. parse keeps the raw bytes, splits the outer sequence into info,
 * signature algorithm and signature value, and picks the attributes and optional trailing elements
 * out of the info. Extensions are decoded lazily: getTargets, getcRLDistributionPoints and
 * getNoRevocation call parseExtentionsInfo, which fills cached fields. checkValidity compares a
 * date with the validity period and can also verify the signature over the DER re-encoding of the
 * info sequence with an issuer certificate's key.
 */
package jit.pms.ACCert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

import jit.asn1.ASN1Sequence;
import jit.asn1.ASN1Set;
import jit.asn1.DERBitString;
import jit.asn1.DERGeneralizedTime;
import jit.asn1.DERInputStream;
import jit.asn1.DERInteger;
import jit.asn1.DERObjectIdentifier;
import jit.asn1.DEROctetString;
import jit.asn1.DEROutputStream;
import jit.asn1.DERSequence;
import jit.asn1.DERTaggedObject;

/**
 * Instances are created only through the protected constructors, and every getter reads state that
 * parse set once during construction.
 */
public class AttributeCertificate {

    /**
     * Info sequence read by position: 0 version, 1 holder, 2 issuer (a tagged object), 4 serial
     * number, 5 validity, 6 attributes, and optional elements from index 7 on.
     */
    private ASN1Sequence mACInfo = null;
    private DERBitString mSignatureValue = null;
    private ASN1Sequence mSignatureAlgorithm = null;
    /**
     * Raw bytes exactly as handed to parse (after Base64 decoding for PEM input), kept so
     * getEncoded can return them unchanged.
     */
    private byte[] Encoded = null;

    private DERInteger mSerialNumber = null;
    private DERSequence mValidityPeriod = null;
    private ASN1Sequence mAttributes = null;
    private DERBitString mIssuerUniqueID = null;
    private ASN1Sequence mExtentions = null;
    /**
     * Filled only by parseExtentionsInfo, and only when a CRL distribution points extension holds
     * at least one point, so null means either not parsed yet or nothing found.
     */
    private CRLDistributionPoint[] mCRL = null;
    /**
     * Set to true only by parseExtentionsInfo on finding the no-revocation extension; it is never
     * reset to false.
     */
    private boolean mNoRevAvail;
    /**
     * Same lazy rule as mCRL: null until parseExtentionsInfo finds at least one target.
     */
    private Target[] mTargets = null;


    /**
     * Reads the whole stream as Base64 text, so the stream must hold only the encoded certificate;
     * the decoder closes it.
     */
    protected AttributeCertificate(InputStream b64IStream) {
        byte[] bytes = Base64Decode(b64IStream);
        parse(bytes);
    }


    /**
     * The type string is matched case-insensitively against "DER" and "PEM"; any other value
     * parses nothing and leaves every field null, so the getters that check mACInfo then throw a
     * structure error.
     */
    protected AttributeCertificate(byte[] bytes, String type) {
        if (type.equalsIgnoreCase("DER")) {
            parse(bytes);
        }
        if (type.equalsIgnoreCase("PEM")) {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            byte[] decodeBytes = Base64Decode(bis);
            parse(decodeBytes);
        }
    }


    /**
     * Runs the date check first, so an expired certificate fails before any signature work is
     * done.
     */
    public void checkValidity(X509Certificate cert) throws ACCertException {
        checkValidity();
        try {
            // The signature algorithm OID string is used directly as the JCA algorithm name, so an
            // installed provider must register that OID as an alias.
            Signature signature = Signature.getInstance(getSigAlgOID());
            signature.initVerify(cert.getPublicKey());
            // The signed data is the DER re-encoding of the info sequence from getACInfo, not a
            // slice of the original bytes.
            signature.update(getACInfo());
            if (signature.verify(getSignatureValue())) {
                return;
            }
        } catch (GeneralSecurityException ex) {
        }
        throw new ACCertException("证书验证错误",
                                  "jit.pms.ACCert.AttributeCertificate.checkValidity()",
                                  "证书签名验证失败");
    }


    /**
     * Both bounds are inclusive: a date equal to notBefore or notAfter passes, because before()
     * and after() are strict comparisons.
     */
    public void checkValidity(Date date) throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.checkValidity()",
                                      "证书缺少必须项");
        }
        // Element 5 of the info must be a two-element sequence of GeneralizedTime values,
        // notBefore first and notAfter second.
        ASN1Sequence validity = ASN1Sequence.getInstance(mACInfo.getObjectAt(5));
        Date notBefore = null;
        Date notAfter = null;
        try {
            notBefore = DERGeneralizedTime.getInstance(validity.getObjectAt(0)).getDate();
            notAfter = DERGeneralizedTime.getInstance(validity.getObjectAt(1)).getDate();
        } catch (ParseException ex) {
            throw new ACCertException("证书编码错误",
                                      "jit.pms.ACCert.AttributeCertificate.checkValidity()",
                                      "证书的有效期编码错误");
        }
        if (date.before(notBefore)) {
            throw new ACCertException("证书无效",
                                      "jit.pms.ACCert.AttributeCertificate.checkValidity()",
                                      "证书尚未生效");
        }
        if (date.after(notAfter)) {
            throw new ACCertException("证书无效",
                                      "jit.pms.ACCert.AttributeCertificate.checkValidity()",
                                      "证书已过期");
        }
    }


    public void checkValidity() throws ACCertException {
        checkValidity(new Date());
    }


    public BigInteger getSerialNumber() throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getSerialNumber()",
                                      "证书缺少必须项");
        }
        // The serial number is element 4 of the info sequence.
        DERInteger SerialNumber = DERInteger.getInstance(mACInfo.getObjectAt(4));
        if (SerialNumber == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getSerialNumber()",
                                      "证书缺少必须项");
        }
        return SerialNumber.getValue();
    }


    public int getVersion() throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getVersion()",
                                      "证书缺少必须项");
        }

        // The version is element 0 of the info sequence.
        DERInteger derVersion = DERInteger.getInstance(mACInfo.getObjectAt(0));

        if (derVersion == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getVersion()",
                                      "证书缺少必须项");
        }

        BigInteger bi = derVersion.getValue();
        // intValue keeps only the low 32 bits, so a version number too large for an int would come
        // back altered.
        return bi.intValue();
    }


    public byte[] getSignatureValue() throws ACCertException {
        if (mSignatureValue == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getSignatureValue()",
                                      "证书缺少必须项");
        }
        // Returns the content bytes of the signature BIT STRING, which is the form
        // Signature.verify expects in checkValidity.
        return mSignatureValue.getBytes();
    }


    public String getSigAlgName() throws ACCertException {

        if (mSignatureAlgorithm == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getSigAlgName()",
                                      "证书缺少必须项");
        }
        // Returns the dotted OID string of the algorithm, the same value as getSigAlgOID, not a
        // readable algorithm name.
        DERObjectIdentifier identifier = DERObjectIdentifier.getInstance(
                mSignatureAlgorithm.getObjectAt(0));
        return identifier.getId();
    }


    public String getSigAlgOID() throws ACCertException {
        if (mSignatureAlgorithm == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getSigAlgOID()",
                                      "证书缺少必须项");
        }
        DERObjectIdentifier identifier = DERObjectIdentifier.getInstance(
                mSignatureAlgorithm.getObjectAt(0));
        return identifier.getId();
    }


    public byte[] getSigAlgParams() throws ACCertException {

        if (mSignatureAlgorithm == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getSigAlgName()",
                                      "证书缺少必须项");
        }
        // An AlgorithmIdentifier holding only its OID has no parameters, and null is returned
        // instead of an empty array.
        if (mSignatureAlgorithm.size() < 2) {
            return null;
        }

        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DEROutputStream dOut = new DEROutputStream(bOut);
        try {
            // Only the parameters element (index 1) is DER-encoded, so the result carries its own
            // tag and length bytes.
            dOut.writeObject(mSignatureAlgorithm.getObjectAt(1));
        } catch (IOException ex) {
            throw new ACCertException("IOException",
                                      "jit.pms.ACCert.AttributeCertificate.getSigAlgParams()",
                                      "生成DER编码时错误");
        }
        byte[] bytes = bOut.toByteArray();
        return bytes;

    }


    /**
     * A true result is cached; while the flag is false every call re-runs parseExtentionsInfo,
     * which also rebuilds the target and CRL arrays. Without extensions the result is false.
     */
    public boolean getNoRevocation() throws ACCertException {

        if (mNoRevAvail) {
            return mNoRevAvail;
        } else {
            this.parseExtentionsInfo();
        }

        return mNoRevAvail;
    }


    /**
     * Returns the DER encoding of the whole extensions sequence, or null when the certificate has
     * none.
     */
    public byte[] getExtentios() throws ACCertException {

        if (mExtentions == null) {
            return null;
        }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DEROutputStream dOut = new DEROutputStream(bOut);

        try {
            dOut.writeObject(mExtentions);
        } catch (IOException ex) {
            throw new ACCertException("IOException",
                                      "jit.pms.ACCert.AttributeCertificate.getExtentios()",
                                      "生成DER编码时错误");
        }
        byte[] bytes = bOut.toByteArray();
        return bytes;
    }


    public String getNotAfter() throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getNotAfter()",
                                      "证书缺少必须项");
        }

        // Unlike getNotBefore this uses a direct cast, so a non-sequence element raises
        // ClassCastException rather than an ACCertException.
        ASN1Sequence notAfterSeq = (ASN1Sequence) mACInfo.getObjectAt(5);
        if (notAfterSeq == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getNotAfter()",
                                      "证书缺少必须项");
        }

        DERGeneralizedTime notAfter = DERGeneralizedTime.getInstance(notAfterSeq.getObjectAt(1));

        if (notAfter == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getNotAfter()",
                                      "证书缺少必须项");
        }
        // Returns the GeneralizedTime as the library's time string, not a Date; checkValidity
        // parses the same fields into Dates.
        return notAfter.getTime();

    }


    public String getNotBefore() throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getNotBefore()",
                                      "证书缺少必须项");
        }

        ASN1Sequence notBeforeSeq = ASN1Sequence.getInstance(mACInfo.getObjectAt(5));

        if (notBeforeSeq == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getNotBefore()",
                                      "证书缺少必须项");
        }

        DERGeneralizedTime notBefore = DERGeneralizedTime.getInstance(notBeforeSeq.getObjectAt(0));

        if (notBefore == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getNotBefore()",
                                      "证书缺少必须项");
        }
        return notBefore.getTime();
    }


    /**
     * Returns a copy, so callers cannot change the stored bytes through the returned array.
     */
    public byte[] getEncoded() {
        byte[] derout = new byte[Encoded.length];
        System.arraycopy(Encoded, 0, derout, 0, Encoded.length);
        return derout;
    }


    public Holder getHolder() throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getHolder()",
                                      "证书缺少必须项");
        }

        // The holder is element 1 of the info sequence and is wrapped without further checks.
        return new Holder(ASN1Sequence.getInstance(mACInfo.getObjectAt(1)));
    }


    /**
     * Re-encodes the parsed info sequence with DER; this is the exact byte input checkValidity
     * feeds to signature verification.
     */
    public byte[] getACInfo() throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书格式错误",
                                      "jit.pms.ACCert.AttributeCertificate.getACInfo()",
                                      "证书缺少必须项");
        }

        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DEROutputStream dOut = new DEROutputStream(bOut);
        try {
            dOut.writeObject(mACInfo);
        } catch (IOException ex) {
            throw new ACCertException("IOException",
                                      "jit.pms.ACCert.AttributeCertificate.getACInfo()",
                                      "生成DER编码时错误");
        }
        byte[] bytes = bOut.toByteArray();
        return bytes;

    }


    /**
     * Encodes the attributes sequence (element 6) that parse cached; it is null when the info held
     * fewer than 7 elements.
     */
    public byte[] getAttributes() throws ACCertException {

        if (mAttributes == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getAttributes()",
                                      "证书缺少必须项");
        }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DEROutputStream dOut = new DEROutputStream(bOut);
        try {
            dOut.writeObject(mAttributes);
        } catch (IOException ex) {
            throw new ACCertException("IOException",
                                      "jit.pms.ACCert.AttributeCertificate.getAttributes()",
                                      "生成DER编码时错误");
        }
        byte[] bytes = bOut.toByteArray();
        return bytes;
    }


    /**
     * Returns the DER encoding of the issuer unique ID bit string, including tag and length, or
     * null when it is absent.
     */
    public byte[] getIssuerUniqueID() throws ACCertException {

        if (mIssuerUniqueID == null) {
            return null;
        }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DEROutputStream dOut = new DEROutputStream(bOut);

        try {
            dOut.writeObject(mIssuerUniqueID);
        } catch (IOException ex) {
            throw new ACCertException("IOException",
                                      "jit.pms.ACCert.AttributeCertificate.getExtentios()",
                                      "生成DER编码时错误");
        }
        byte[] bytes = bOut.toByteArray();
        return bytes;
    }


    public AttCertIssuer getIssuer() throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getIssuer()",
                                      "证书缺少必须项");
        }

        // The issuer is element 2 of the info sequence and must be a tagged object, otherwise the
        // cast throws ClassCastException.
        return new AttCertIssuer((DERTaggedObject) mACInfo.getObjectAt(2));
    }


    public X509Role[] getRoles() throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getRoles()",
                                      "证书缺少必须项");
        }
        // Scans every attribute in element 6; each attribute is a sequence of a type OID and a SET
        // of values.
        ASN1Sequence attributes = ASN1Sequence.getInstance(mACInfo.getObjectAt(6));

        if (attributes == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getRoles()",
                                      "证书缺少必须项");
        }

        X509Role[] X509roles = null;
        ArrayList roleList = new ArrayList();
        Enumeration enu = attributes.getObjects();
        while (enu.hasMoreElements()) {
            ASN1Sequence attribute = ASN1Sequence.getInstance(enu.nextElement());
            DERObjectIdentifier oid = DERObjectIdentifier.getInstance(attribute.getObjectAt(0));
            // Values from all attributes whose OID equals the role type are collected in order, so
            // two role attributes are merged into one result.
            if (oid.getId().equals(X509AttrType.id_at_role)) {
                Enumeration roles = ASN1Set.getInstance(attribute.getObjectAt(1)).getObjects();
                while (roles.hasMoreElements()) {
                    X509Role X509role =
                            new X509Role(ASN1Sequence.getInstance(roles.nextElement()));
                    roleList.add(X509role);
                }
            }
        }

        // No matching values gives null, not an empty array, so callers must check for null.
        if (roleList.size() > 0) {
            X509roles = new X509Role[roleList.size()];
            roleList.toArray(X509roles);
            return X509roles;
        }
        return null;
    }


    public X509Group[] getGroups() throws ACCertException {

        if (mACInfo == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getGroups()",
                                      "证书缺少必须项");
        }
        // Same scan as getRoles but for the group attribute type; here the value set and its
        // elements are cast directly instead of converted with getInstance.
        ASN1Sequence attributes = ASN1Sequence.getInstance(mACInfo.getObjectAt(6));

        if (attributes == null) {
            throw new ACCertException("证书结构错误",
                                      "jit.pms.ACCert.AttributeCertificate.getGroups()",
                                      "证书缺少必须项");
        }
        X509Group[] X509groups = null;
        ArrayList groupList = new ArrayList();
        Enumeration enu = attributes.getObjects();
        while (enu.hasMoreElements()) {
            ASN1Sequence attribute = ASN1Sequence.getInstance(enu.nextElement());
            DERObjectIdentifier oid = DERObjectIdentifier.getInstance(attribute.getObjectAt(0));
            if (oid.getId().equals(X509AttrType.id_aca_group)) {
                // A value set that is not an ASN1Set, or an element that is not a sequence, raises
                // ClassCastException instead of an ACCertException.
                Enumeration groups = ((ASN1Set) attribute.getObjectAt(1)).
                                     getObjects();
                while (groups.hasMoreElements()) {
                    X509Group X509group = new X509Group(
                            (ASN1Sequence) groups.nextElement());
                    groupList.add(X509group);
                }
            }
        }

        // As with roles, null stands for no groups found.
        if (groupList.size() > 0) {
            X509groups = new X509Group[groupList.size()];
            groupList.toArray(X509groups);
            return X509groups;
        }
        return null;
    }


    /**
     * Parses the extensions only while the cached array is null, so a certificate without this
     * extension is parsed again on each call and still returns null.
     */
    public CRLDistributionPoint[] getcRLDistributionPoints() throws ACCertException {
        if (mCRL == null) {
            this.parseExtentionsInfo();
            if (mCRL == null) {
                return null;
            }
            return mCRL;
        } else {
            return mCRL;
        }
    }


    /**
     * Same lazy pattern as getcRLDistributionPoints: a null cache triggers parseExtentionsInfo and
     * null is returned when no target was found.
     */
    public Target[] getTargets() throws ACCertException {
        if (mTargets == null) {
            this.parseExtentionsInfo();
            if (mTargets == null) {
                return null;
            }
            return mTargets;
        } else {
            return mTargets;
        }
    }


    private void parse(ByteArrayInputStream in) {

        // For a fresh ByteArrayInputStream, available() is the full input length, so Encoded
        // receives every byte.
        Encoded = new byte[in.available()];
        try {
            in.read(Encoded);
        } catch (IOException ex) {
            System.out.println("异常原因:IOException");
            System.out.println(
                    "异常位置:jit.pms.AttributeCertificate.AttributeCertificate()");
            System.out.println("异常描述:" + ex.toString());
        }

        // Rewinds to position 0 (the default mark) so the DER reader starts from the first byte
        // that was just copied into Encoded.
        in.reset();
        DERInputStream dIn = new DERInputStream(in);
        ASN1Sequence seq = null;

        try {
            // Reads only the first DER object; any trailing bytes stay in Encoded but are not
            // parsed.
            seq = ASN1Sequence.getInstance(dIn.readObject());
        } catch (IOException ex2) {
            System.out.println("异常原因:IOException");
            System.out.println(
                    "异常位置:jit.pms.AttributeCertificate.AttributeCertificate()");
            System.out.println("异常描述:" + ex2.toString());
        }

        // The outer certificate must be exactly three elements: info, signature algorithm,
        // signature value; any other size leaves those fields null.
        if (seq.size() == 3) {
            mACInfo = ASN1Sequence.getInstance(seq.getObjectAt(0));
            mSignatureAlgorithm = ASN1Sequence.getInstance(seq.getObjectAt(1));
            mSignatureValue = DERBitString.getInstance(seq.getObjectAt(2));
        }

        // An info sequence shorter than 7 elements has no attributes, so mAttributes stays null
        // and getAttributes throws later.
        if (mACInfo.size() < 7) {
            System.out.println("异常原因:证书格式错误");
            System.out.println(
                    "异常位置:jit.pms.AttributeCertificate.AttributeCertificate()");
            System.out.println("异常描述:证书缺少必须项");
        } else {
            mAttributes = ASN1Sequence.getInstance(mACInfo.getObjectAt(6));
        }

        // Optional elements after the attributes: issuerUniqueID and extensions
        for (int option = mACInfo.size() - 7; option > 0; option--) {

            // Walks indexes from the end down to 7. With size 9 it checks index 8, then 7; a
            // sequence becomes the extensions and a bit string the issuer unique ID, so if both
            // are sequences the one at index 7 wins because it is assigned last.
            if (mACInfo.getObjectAt(6 + option) instanceof ASN1Sequence) {
                this.mExtentions = ASN1Sequence.getInstance(mACInfo.getObjectAt(6 + option));
            }

            if (mACInfo.getObjectAt(6 + option) instanceof DERBitString) {
                mIssuerUniqueID = DERBitString.getInstance(mACInfo.getObjectAt(6 + option));
            }

        }

    }


    /**
     * Wraps the array so the stream overload can copy it and then rewind for DER parsing.
     */
    private void parse(byte[] bytes) {

        ByteArrayInputStream bIn = new ByteArrayInputStream(bytes);
        parse(bIn);
    }


    /**
     * Decodes Base64 in chunks of up to 1024 bytes and grows the result by copying it into a
     * larger array for each chunk. An empty stream returns null, and after an exception the bytes
     * decoded so far are returned.
     */
    private byte[] Base64Decode(InputStream b64IStream) {

         Base64InputStream bis = new Base64InputStream(b64IStream);
         byte[] bytes = null;
         try {
             byte[] data = new byte[1024];
             int read;
             while ( (read = bis.read(data, 0, 1024)) != -1) { // -读取bis到data,1024个字节大		
                     // tempLen is where the new chunk starts: 0 for the first chunk, otherwise the
                     // old length. Two full chunks give 1024 and then 2048 bytes, with the second
                     // chunk written at offset 1024.
                     int tempLen = 0;
                     if (bytes != null) {
                         byte[] temp = bytes.clone(); //-复制bytes到temp
                         bytes = new byte[bytes.length + read];//-重新分配bytes空间				       
                         tempLen = temp.length;
                         System.arraycopy(temp, 0, bytes, 0, tempLen); //-复制temp到bytes
                     }
                     else {
                       bytes = new byte[read];
                     }
                     System.arraycopy(data, 0, bytes, tempLen, read); //-复制data到bytes
             }

             // Both the decoder and the caller's stream are closed here, so the caller must not
             // reuse the stream.
             b64IStream.close();
             bis.close();
            }
                
            catch (Exception e) {
             e.printStackTrace();
            }
          
         return bytes;
    }


    /**
     * Decodes the first DER object in the bytes and expects a sequence. Both read errors and a
     * wrong object type (ClassCastException) become ACCertException through the two catch blocks.
     */
    private ASN1Sequence decodeDER(byte[] bytes) throws ACCertException {

        ByteArrayInputStream bIn = new ByteArrayInputStream(bytes);
        DERInputStream dIn = new DERInputStream(bIn);
        ASN1Sequence seq = null;
        try {
            try {
                seq = (ASN1Sequence) dIn.readObject();
                return seq;
            } catch (IOException ex2) {
                throw new ACCertException("IOException",
                                          "jit.pms.ACCert.AttributeCertificate.decodeDER()",
                                          "解析扩展信息时出错");
            }
        } catch (Exception e) {
            throw new ACCertException("Exception",
                                      "jit.pms.ACCert.AttributeCertificate.decodeDER()",
                                      "解析扩展信息时出错");
        }
    }


    /**
     * Each extension is a sequence with the OID first and an OCTET STRING last. Taking element
     * size()-1 skips an optional critical flag between them, and the octets hold the DER-encoded
     * value. IDs are trimmed before they are compared with the known OIDs.
     */
    private void parseExtentionsInfo() throws ACCertException {

        if (mExtentions == null) {
            return;
        }

        if (mExtentions != null) {
            Enumeration enu = mExtentions.getObjects();
            while (enu.hasMoreElements()) {
                ASN1Sequence extention = (ASN1Sequence) enu.nextElement();
                DERObjectIdentifier extnID = DERObjectIdentifier.getInstance(extention.getObjectAt(0));
                if (extnID.getId().trim().equals(X509AttrType.target)) {
                    DEROctetString octetStr = (DEROctetString) extention.
                                              getObjectAt(extention.size() - 1);
                    byte[] targetsBytes = octetStr.getOctets();
                    // The target extension value is a sequence of sequences whose elements are
                    // tagged objects; all of them are flattened into one Target list.
                    ASN1Sequence targets = this.decodeDER(targetsBytes);
                    ArrayList targetList = new ArrayList();
                    Enumeration objects = targets.getObjects();
                    while (objects.hasMoreElements()) {
                        ASN1Sequence TargetSeq = (ASN1Sequence) objects.nextElement();
                        Enumeration enumTarget = TargetSeq.getObjects();
                        Target target = null;
                        while (enumTarget.hasMoreElements()) {
                            target =
                                    new Target((DERTaggedObject) enumTarget.nextElement());
                            targetList.add(target);
                        }
                    }
                    // The array is replaced only when targets were found, so a second call keeps
                    // the earlier array if the new list is empty.
                    if (targetList.size() > 0) {
                        mTargets = new Target[targetList.size()];
                        targetList.toArray(mTargets);
                    }
                }

                if (extnID.getId().trim().equals(X509AttrType.noRevAvail)) {
                    mNoRevAvail = true;
                }

                if (extnID.getId().trim().equals(X509AttrType.crlDistributionPoints)) {
                	
                    DEROctetString octetStr = (DEROctetString) extention.getObjectAt(extention.size() - 1);
                    byte[] crlDistributionPointsBytes = octetStr.getOctets();
                    // The value decodes to a sequence of distribution point sequences, each
                    // wrapped as one CRLDistributionPoint.
                    ASN1Sequence pointSeqof = this.decodeDER(crlDistributionPointsBytes);
                    ArrayList pointList = new ArrayList();
                    Enumeration enuPoint = pointSeqof.getObjects();
                    while (enuPoint.hasMoreElements()) {
                        ASN1Sequence point = (ASN1Sequence) enuPoint.nextElement();
                        CRLDistributionPoint CRLdp = new CRLDistributionPoint(point);
                        pointList.add(CRLdp);
                    }
                    // As with targets, mCRL is assigned only for a non-empty list, which keeps
                    // null meaning none found.
                    if (pointList.size() > 0) {
                        mCRL = new CRLDistributionPoint[pointList.size()];
                        pointList.toArray(mCRL);
                    }
                }
            }
        }
    }

}
