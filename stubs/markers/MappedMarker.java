// Stand-in for the Kotlin runtime's marker of Kotlin collections seen from Java; it hands on to kotlin.jvm.internal.markers.KMappedMarker.
package markers;

public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
