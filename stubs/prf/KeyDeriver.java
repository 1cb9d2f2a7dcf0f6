// Stand-in for Tink's Prf: computes requiredLength bytes from input.
package prf;

public interface KeyDeriver {
    byte[] deriveKey(byte[] input, int requiredLength);
}
