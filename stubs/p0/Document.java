// Stand-in for the importer's document type, which FileImportTask mode 0 only hands on.
package p0;

public interface Document {
}
