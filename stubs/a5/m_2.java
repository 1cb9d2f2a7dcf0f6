// Stand-in for flutter_secure_storage's authentication callback: a = success, p = failure.
package a5;

import android.hardware.biometrics.BiometricPrompt;

public interface m_2 {
    void a(BiometricPrompt.AuthenticationResult result);

    void p(Exception e);
}
