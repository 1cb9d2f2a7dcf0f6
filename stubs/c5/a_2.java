// Stand-in for Flutter's FlutterLoader settings whose presence turns engine logging on.
package c5;

public class a_2 {
}
