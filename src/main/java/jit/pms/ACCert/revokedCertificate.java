/*
 * Each accessor returns a fixed value: null for the extensions, revocation date and encoded entry,
 * and 0 for the user certificate, so no revoked-entry data is read.
 */
package jit.pms.ACCert;

import java.util.Date;

public class revokedCertificate {
    /**
 * 以下方法用于返回注销证书列表项中的元素
 */
    public revokedCertificate()
    {
    }

    public X509CRLEntryExtensions getCrlEntryExtensions() {
        return null;
    }

    public Date getRevocationDate() {
        return null;
    }

    public byte[] getRevokedCertificate() {
        return null;
    }

    public int getUserCertificate() {
        return 0;
    }


}
