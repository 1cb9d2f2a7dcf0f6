package app.platform;

import java.io.File;
import java.io.FileFilter;

// Nur Anhang-Dateien, deren Name mit "anhang-" beginnt
public final class AttachmentFileFilter implements FileFilter {
  @Override
  public final boolean accept(File f) {
    // The prefix check is case-sensitive, so "Anhang-x" is rejected, and a name that is exactly
    // "anhang-" still passes.
    return f.getName().startsWith("anhang-");
  }
}
