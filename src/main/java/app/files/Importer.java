package app.files;

import java.util.Map;

import p0.Document;
import z0.Folder;

/**
 * Takes one entry of an import; FileImportTask mode 0 hands it over.
 */
public interface Importer {
    void processEntry(Document source, Document target, Folder sourceFolder, Folder targetFolder, Map.Entry entry);
}
