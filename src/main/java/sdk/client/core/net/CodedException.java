/*
 * Checked exception that carries an integer code and a text, both in public mutable fields read
 * back through getCode and getText.
 */
package sdk.client.core.net;

import app.ui.splash.progress.StringDecryptor;

public final class CodedException extends Exception {
  public int code;
  public String text;
  
  /**
   * Passes no message to Exception, so getMessage() yields null and the text lives only in the
   * field; code stays 0 when this constructor is used alone.
   */
  public CodedException(String text) {
    super();
    StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    this.text = text;
  }

  public CodedException(int code, String text) {
    this(text);
    StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    this.code = code;
  }

  public final String getText() {
    return this.text;
  }

  public final int getCode() {
    return this.code;
  }

  @Override
  public String toString() {
    return StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.code + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.text + StringDecryptor.decrypt(new byte[] {}, new byte[] {});
  }
}
