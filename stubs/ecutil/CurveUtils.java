// Stand-in for Tink's EllipticCurves: curve 1 is NIST P-256, point format 1 uncompressed (04 || x || y).
package ecutil;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

public final class CurveUtils {
    private CurveUtils() {}

    public static ECParameterSpec curveSpec(int curve) throws GeneralSecurityException {
        if (curve != 1) throw new GeneralSecurityException("curve not implemented: " + curve);
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    /** The point encoded in bytes; refused unless it lies on the curve. */
    public static ECPoint decodePoint(byte[] encoded, int curve, int format) throws GeneralSecurityException {
        EllipticCurve ec = curveSpec(curve).getCurve();
        int size = (ec.getField().getFieldSize() + 7) / 8;
        if (format != 1) throw new GeneralSecurityException("invalid format: " + format);
        if (encoded.length != 2 * size + 1 || encoded[0] != 4) throw new GeneralSecurityException("invalid point size");
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, size + 1));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, size + 1, encoded.length));
        BigInteger p = ((ECFieldFp) ec.getField()).getP();
        BigInteger rhs = x.pow(3).add(ec.getA().multiply(x)).add(ec.getB()).mod(p);
        if (x.compareTo(p) >= 0 || y.compareTo(p) >= 0 || !y.pow(2).mod(p).equals(rhs)) {
            throw new GeneralSecurityException("point is not on the curve");
        }
        return new ECPoint(x, y);
    }
}
