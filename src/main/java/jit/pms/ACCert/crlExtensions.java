/*
 * Each method returns a fixed value: the void getters do nothing, getCRLExtensions returns null
 * and getCRLNumber returns 0, so no CRL extension data is read.
 */
package jit.pms.ACCert;

public class crlExtensions {
    /**
 * 功能：目前没有实现CRL扩展定义
 */
    public crlExtensions()
    {
    }

    public void getAuthorityKeyIdentifier()
    {
    }

    public byte[] getCRLExtensions() {
        return null;
    }

    public int getCRLNumber()
    {
        return 0;
    }

    public void getDeltaCRLIndicator()
    {
    }

    public void getFreshestCRL()
    {
    }

    public void getIssuerAlternativeName()
    {
    }

    public void getIssuingDistributionPoint()
    {
    }

}
