package jit.pms.ACCert;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Reads the bytes that the Base64 text of the given stream encodes. Line breaks are ignored, and
 * the -----BEGIN ...----- and -----END ...----- lines of a PEM file are skipped.
 */
public class Base64InputStream extends InputStream {

	private InputStream in = null;
	private ByteArrayInputStream decoded = null;

	public Base64InputStream(InputStream in) {
		this.in = in;
	}

	public int read() throws IOException {
		return decoded().read();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return decoded().read(b, off, len);
	}

	public void close() throws IOException {
		in.close();
	}

	private ByteArrayInputStream decoded() throws IOException {
		if(decoded == null){
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(in, StandardCharsets.US_ASCII));
			StringBuilder text = new StringBuilder();
			String line;
			while((line = reader.readLine()) != null){
				if(!line.startsWith("-----"))
					text.append(line);
			}
			decoded = new ByteArrayInputStream(Base64.getMimeDecoder().decode(text.toString()));
		}
		return decoded;
	}
}
