// Stand-in for a camera's characteristics as a stream config reads them.
package cameraimpl;

public class Characteristics {
}
