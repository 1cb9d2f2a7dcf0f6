// Stand-in for the importer's folder type, which FileImportTask mode 0 only hands on.
package z0;

public interface Folder {
}
