// Stand-in for Tink's EllipticCurves: curve 1 is NIST P-256, point format 1 uncompressed (04 || x || y).
package ecutil;

import com.google.crypto.tink.subtle.EllipticCurves;

import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public final class CurveUtils {
    private CurveUtils() {}

    public static ECParameterSpec curveSpec(int curve) throws GeneralSecurityException {
        if (curve != 1) throw new GeneralSecurityException("curve not implemented: " + curve);
        return EllipticCurves.getNistP256Params();
    }

    /** The point encoded in bytes; refused unless it lies on the curve. */
    public static ECPoint decodePoint(byte[] encoded, int curve, int format) throws GeneralSecurityException {
        EllipticCurve ec = curveSpec(curve).getCurve();
        if (format != 1) throw new GeneralSecurityException("invalid format: " + format);
        return EllipticCurves.pointDecode(ec, EllipticCurves.PointFormatType.UNCOMPRESSED, encoded);
    }
}
