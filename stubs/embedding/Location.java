// Stand-in for a fragment host's scope.
package embedding;

public class Location {
}
