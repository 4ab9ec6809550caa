/*
 * Console check of revocation-list parsing. main opens ACRL2.txt and ac01.txt from the working
 * directory and passes the first stream to CertificateFactory.generateX509ACRL. It prints the
 * list's version, signature algorithm, issuer DN and update times, then whether one fixed serial
 * number is revoked and its revocation date. ACCertException details are printed between banner
 * lines.
 */
package jit.pms.ACCert;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * <p>Description: 测试注销列表的解析</p>
 */

public class testACRLParser {
    public testACRLParser() {
    }
    /**
     * Returns an open stream on the named file, or null if opening fails; the caller is left to
     * close it.
     */
    public InputStream getAC(String filename)
    {
        FileInputStream b64IStream=null;
        try
        {
          b64IStream = new FileInputStream(filename);
          } catch (Exception e)
        {
          e.printStackTrace();
        }
        return b64IStream;
    }

    /**
     * Reads ACRL1.txt, sizing the array from available(); returns null if the file cannot be
     * opened.
     */
    public byte[] getAC()
    {
        byte[] bytes = null;
        try
        {
          FileInputStream fis = new FileInputStream("ACRL1.txt");
          bytes = new byte[fis.available()];
          fis.read(bytes);
          fis.close();
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
        return bytes;
    }

    public static void main(String[] args)
    {
        testACRLParser tacrl=new testACRLParser();
      InputStream b64IStream=tacrl.getAC("ACRL2.txt");

      InputStream ac=null;
      try
      {
          // A missing ac01.txt is ignored, leaving ac null for the call below.
          ac=new FileInputStream("ac01.txt");
      }
      catch (FileNotFoundException ex1)
      {
      }
      X509ACRL acrlparser = CertificateFactory.generateX509ACRL(b64IStream);
      CertificateFactory.generateAttributeCertificate(ac);
        try
        {
            System.out.println("版本号:"+acrlparser.getVersion());
            System.out.println("签名算法名称:"+acrlparser.getSigAlgName());
            System.out.println("签发者DN:" + acrlparser.getIssuerDN());
            System.out.println("证书本次更新时间:" + acrlparser.getThisUpdate());
            System.out.println("证书下次更新时间:" + acrlparser.getNextUpdate());
            BigInteger sn1=new BigInteger("327658885698668457995180413406304968251");
            if (acrlparser.isContain(sn1))
                System.out.println("该证书在注销列表中");
            else
                System.out.println("该证书不在注销列表中");
            System.out.println("注销时间:"+acrlparser.getRevokedDate(sn1));

       }
       catch (ACCertException ex)
       {
           System.out.println("******************************异常信息************************");
           System.out.println(ex.getReason());
           System.out.println(ex.getPosition());
           System.out.println(ex.getDescription());
           System.out.println("******************************异常信息************************");

       }
    }
}
