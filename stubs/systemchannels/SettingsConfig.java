// Stand-in for Flutter's SettingsChannel.ConfigurationQueue.SentConfiguration: one sent settings generation.
package systemchannels;

public class SettingsConfig {
    public final int generation;

    public SettingsConfig(int generation) {
        this.generation = generation;
    }
}
