/*
 * Turns one ASN.1 tagged GeneralName from a certificate into a display string. The tag is fixed at
 * construction, and getName switches on its tag number. It reads IA5 strings directly, converts IP
 * octets with InetAddress, and hands tag 0 to ParseAnotherName and tag 4 to ParseName. ParseName
 * flattens a directory name's RDN sets into OID/value pairs before joining the recognised ones
 * into a comma-separated DN.
 */
package jit.pms.ACCert;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;

import jit.asn1.ASN1OctetString;
import jit.asn1.ASN1Sequence;
import jit.asn1.ASN1Set;
import jit.asn1.ASN1TaggedObject;
import jit.asn1.DERBMPString;
import jit.asn1.DERBitString;
import jit.asn1.DERIA5String;
import jit.asn1.DERObject;
import jit.asn1.DERObjectIdentifier;
import jit.asn1.DEROctetString;
import jit.asn1.DERPrintableString;
import jit.asn1.DERTaggedObject;
import jit.asn1.DERUTF8String;
import jit.asn1.DERVisibleString;

/**
 * <p>Description: 用于解析证书中的实体名称域</p>
 */

public class jitGeneralName {

    /**
     * The GeneralName being decoded; its tag number picks the branch in getName and its inner
     * object is the value read.
     */
    private ASN1TaggedObject tag = null;

    /**
     * Protected, so instances are created within this package or by subclasses; a null tag is
     * accepted here and only rejected when getName runs.
     */
    protected jitGeneralName(ASN1TaggedObject tag) {
        this.tag = tag;
    }

    /**
     * Reads the otherName value at index 1, after the type identifier at index 0; the identifier
     * is never looked at, and the first matching type below decides the returned text.
     */
    private String ParseAnotherName(ASN1Sequence seq) throws ACCertException
    {
        if (seq == null)
            throw new ACCertException("参数为空", "jit.pms.ACCert.jitGeneralName.getName()", "证书结构错误");
        // UTF8, BMP, IA5 and visible strings return their decoded text via getString, while bit
        // and octet strings return their toString form instead.
        if (seq.getObjectAt(1) instanceof DERUTF8String)
        {
            DERUTF8String value = DERUTF8String.getInstance(seq.getObjectAt(1));
            return value.getString();
        }
         if (seq.getObjectAt(1) instanceof DERBitString)
        {
            DERBitString value = DERBitString.getInstance(seq.getObjectAt(1));
            return value.toString();
        }
        if (seq.getObjectAt(1) instanceof DERBMPString)
        {
            DERBMPString value = DERBMPString.getInstance(seq.getObjectAt(1));
            return value.getString();
        }
        if (seq.getObjectAt(1) instanceof DERIA5String)
        {
            DERIA5String value = DERIA5String.getInstance(seq.getObjectAt(1));
            return value.getString();
        }

        if (seq.getObjectAt(1) instanceof DEROctetString)
        {
            ASN1OctetString value = ASN1OctetString.getInstance(seq.getObjectAt(1));
            return value.toString();
        }
        if (seq.getObjectAt(1) instanceof DERVisibleString)
        {

            DERVisibleString value = DERVisibleString.getInstance(seq.getObjectAt(1));
            return value.getString();
        }
        // An explicitly tagged value: only tag number 0 is unwrapped, and its inner object goes
        // through the same type checks as the untagged value above.
        if (seq.getObjectAt(1) instanceof DERTaggedObject)
        {
            DERTaggedObject tag = (DERTaggedObject) seq.getObjectAt(1);
            switch (tag.getTagNo())
            {
                case 0:
                    if (tag.getObject() instanceof DERUTF8String)
                    {
                        DERUTF8String value = DERUTF8String.getInstance(tag.getObject());
                        return value.getString();
                    }
                     if (tag.getObject() instanceof DERBitString)
                    {
                        DERBitString value = DERBitString.getInstance(tag.getObject());
                        return value.toString();
                    }
                    if (tag.getObject() instanceof DERBMPString)
                    {

                        DERBMPString value = DERBMPString.getInstance(tag.getObject());
                        return value.getString();
                    }
                    if (tag.getObject() instanceof DERIA5String)
                    {
                        DERIA5String value = DERIA5String.getInstance(tag.getObject());
                        return value.getString();
                    }
                    if (tag.getObject() instanceof DEROctetString)
                    {
                        ASN1OctetString value = ASN1OctetString.getInstance(tag.getObject());
                        return value.toString();
                    }
                    if (tag.getObject() instanceof DERVisibleString)
                    {
                        DERVisibleString value = DERVisibleString.getInstance(tag.getObject());
                        return value.getString();
                    }
                // Tag 0 with an unmatched inner type falls through into this case, so it reaches
                // the null return like any other tag number.
                default:
                    break;
            }
        }
        // Null means no handled type matched, for example an INTEGER at index 1 or a tagged value
        // with tag number 1.
        return null;
    }


    /**
     * 功能：解析指定的DN名，DN名的字符串各部分的前后次序不固定
     * @param derin DERObject 要解析的命名空间
     * @return String 解析后的命名
     */
    private String ParseName(DERObject derin)
    {
        ASN1Sequence seq = null;

        //判断是否是Tagged对象
        if (!(derin instanceof DERTaggedObject))
            seq = ASN1Sequence.getInstance(derin);

        // Each kept pair is appended with a leading comma, so a non-empty result always starts
        // with one.
        String result = "";

        // Holds [OID, value] pairs from every RDN in encoding order; multi-valued RDNs are
        // flattened into the same list.
        ArrayList t_vList = new ArrayList();
        for (Enumeration e = seq.getObjects(); e.hasMoreElements(); )
        {
            // Each element of the outer sequence must be a set; any other element type raises
            // ClassCastException.
            ASN1Set RDNSet = (ASN1Set) e.nextElement();
            for (Enumeration enumSet = RDNSet.getObjects(); enumSet.hasMoreElements(); )
            {
                ASN1Sequence t_v = (ASN1Sequence) enumSet.nextElement();
                // A new array per pair is needed because the list keeps the reference; sharing one
                // array would make every entry show the last pair read.
                String[] attType=new String[2];
                // Each value is tested against seven string types in turn; a value of any other
                // type is dropped and never reaches the output.
                if (t_v.getObjectAt(1) instanceof DERPrintableString)
                {
                    // Index 0 is the attribute type, stored in dotted OID form via getId so the
                    // output loop can compare it as a string.
                    attType[0] = DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
                    attType[1] = DERPrintableString.getInstance(t_v.getObjectAt(1)).getString();
                    t_vList.add(attType);
                }

                if (t_v.getObjectAt(1) instanceof DERBitString)
                {
                    attType[0] = DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
                    attType[1] = DERBitString.getInstance(t_v.getObjectAt(1)).toString();
                    t_vList.add(attType);
                }

                if (t_v.getObjectAt(1) instanceof DERUTF8String)
                {
                    attType[0] = DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
                    attType[1] = DERUTF8String.getInstance(t_v.getObjectAt(1)).getString();
                    t_vList.add(attType);
                }
                if (t_v.getObjectAt(1) instanceof DERBMPString)
                {
                    attType[0] = DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
                    attType[1] = DERBMPString.getInstance(t_v.getObjectAt(1)).getString();
                    t_vList.add(attType);
                }
                if (t_v.getObjectAt(1) instanceof DERIA5String)
                {
                    attType[0] = DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
                    attType[1] = DERIA5String.getInstance(t_v.getObjectAt(1)).getString();
                    t_vList.add(attType);
                }

                if (t_v.getObjectAt(1) instanceof DEROctetString)
                {
                    attType[0] = DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
                    attType[1] = DEROctetString.getInstance(t_v.getObjectAt(1)).toString();
                    t_vList.add(attType);
                }
                if (t_v.getObjectAt(1) instanceof DERVisibleString)
                {
                    attType[0] = DERObjectIdentifier.getInstance(t_v.getObjectAt(0)).getId();
                    attType[1] = DERVisibleString.getInstance(t_v.getObjectAt(1)).getString();
                    t_vList.add(attType);
                }

            }
        }
        // Only CN, O, OU, L, S and C are written out, in the order they were encoded. For example,
        // CN "a" then O "b" gives "CN=a,O=b". With no recognised pairs, the result is null.
        if (t_vList.size() != 0)
        {
            for (int i = 0; i < t_vList.size(); i++)
            {
                String[] attType=(String[])t_vList.get(i);
                if (attType[0].equals(X509AttrType.commonName)) //CN
                    result += ",CN=" + attType[1];
                if (attType[0].equals(X509AttrType.organizationName)) //O
                    result += ",O=" + attType[1];
                if (attType[0].equals(X509AttrType.organizationalUnitName)) //OU
                    result += ",OU=" + attType[1];
                if (attType[0].equals(X509AttrType.localityName)) //L
                    result += ",L=" + attType[1];
                if (attType[0].equals(X509AttrType.stateOrProvinceName)) //S
                    result += ",S=" + attType[1];
                if (attType[0].equals(X509AttrType.countryName)) //C
                    result += ",C=" + attType[1];
            }
        }

        // substring(1) drops the single leading comma added by the loop above.
        return result.length() == 0 ? null : result.substring(1);

    }

    /**
     * Returns the name as text, or null for tag numbers 3, 5 and 8 and for values the helpers
     * cannot decode; throws ACCertException for a null tag, an unrecognised tag number or an
     * unusable IP address.
     */
    public String getName() throws ACCertException
    {
        if (tag == null)
            throw new ACCertException("参数错误", "jit.pms.ACCert.jitGeneralName.getName()", "输入的参数为空");

        String resStr = null;
        switch (tag.getTagNo())
        {
            // otherName: the inner object is cast straight to a sequence, so a non-sequence value
            // raises ClassCastException rather than ACCertException.
            case 0:
                resStr = ParseAnotherName((ASN1Sequence) tag.getObject());
                break;
            // Tags 1, 2 and 6 hold IA5 strings that are returned as-is.
            case 1:
                DERIA5String rfc822Name = DERIA5String.getInstance(tag.getObject());
                resStr = rfc822Name.getString();
                break;
            case 2:
                DERIA5String dNSName = DERIA5String.getInstance(tag.getObject());
                resStr = dNSName.getString();
                break;
            // Tags 3, 5 and 8 are not decoded and leave resStr null.
            case 3:
                break;
            // directoryName: the inner object goes to ParseName unchanged, and ParseName's null
            // result for a name with no CN, O, OU, L, S or C passes through.
            case 4:

                DERObject directoryName = tag.getObject();

                resStr = ParseName(directoryName);
                break;
            case 5:
                break;
            case 6:
                DERIA5String uniformResourceIdentifier = DERIA5String.getInstance(tag.getObject());
                resStr = uniformResourceIdentifier.getString();
                break;

            case 7:
                // InetAddress.getByAddress accepts only 4 bytes (IPv4) or 16 bytes (IPv6); any
                // other length, such as 8, throws UnknownHostException, reported here as a
                // structure error.
                DEROctetString iPAddress = (DEROctetString) tag.getObject();
                try
                {
                    resStr = InetAddress.getByAddress(iPAddress.getOctets()).getHostAddress();
                }
                catch (UnknownHostException ex)
                {
                    throw new ACCertException("IllegalArgumentException",
                            "jit.pms.ACCert.jitGeneralName.getName()", "证书结构错误");
                }
                break;

            case 8:
                break;
            default:
                throw new ACCertException("IllegalArgumentException",
                        "jit.pms.ACCert.jitGeneralName.getName()", "证书结构错误");

        }

        return resStr;
    }
}
