// Stand-in for AndroidX's MenuBuilder.
package menu;

public class MenuModel {
}
