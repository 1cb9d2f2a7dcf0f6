package app.platform;

import java.util.Set;

/**
 * Both sets are read by mimeTypeFor. Extensions must be lowercase, because looked-up ids are
 * lowercased first.
 */
public abstract class ContentSafety {
  // Endungen, die nie mit ihrem eigenen Typ geöffnet werden
  public static final Set dangerousExtensions = kotlin.collections.SetsKt.setOf(new String[]{"html", "htm",
      "xhtml", "shtml", "svg", "svgz", "mht", "mhtml", "js", "xml", "hta"});

  // MIME-Typen, die stattdessen als text/plain geöffnet werden
  public static final Set dangerousMimeTypes = kotlin.collections.SetsKt.setOf(new String[]{"text/html",
      "application/xhtml+xml", "image/svg+xml", "application/xml",
      "text/xml", "text/javascript",
      "application/javascript", "application/x-javascript"});
}
