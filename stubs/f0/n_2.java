// Stand-in for a camera-pipe state source (named by the first commit's kind-7 constructor).
package f0;

public interface n_2 {
}
