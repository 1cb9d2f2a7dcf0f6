/*
 * Creates daemon threads whose names depend on kind: 0 gets the file name, 1 the crypto name, any
 * other value the USB name. Because they are daemons, these threads never keep the JVM from
 * exiting.
 */
package app.platform;

import java.util.concurrent.ThreadFactory;

// Daemon-Threads; der Name richtet sich nach der Art: 0 Datei, 1 Krypto, sonst USB
public final class DaemonThreadFactory implements ThreadFactory {
  public final int kind;

  public DaemonThreadFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Thread newThread(Runnable r) {
    switch (kind) {
      case 0: {
        Thread t = new Thread(r, "bitdm-datei");
        t.setDaemon(true);
        return t;
      }
      case 1: {
        Thread t = new Thread(r, "bitdm-krypto");
        t.setDaemon(true);
        return t;
      }
      default: {
        Thread t = new Thread(r, "bitdm-usb");
        t.setDaemon(true);
        return t;
      }
    }
  }
}
