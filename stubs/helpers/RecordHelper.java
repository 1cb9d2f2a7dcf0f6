// Stand-in for Gson's record helper (records are plain classes here).
package helpers;

public class RecordHelper {
}
