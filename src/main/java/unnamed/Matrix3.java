/*
 * A 3x3 matrix in one row-major array, so set(1, 2) writes m[5].
 */
package unnamed;

/**
 * 3x3 矩阵（按行存放）
 */
public class Matrix3 {
    public final double[] m = new double[9];

    public Matrix3() {
    }

    public void set(int row, int col, double value) {
        m[3 * row + col] = value;
    }
}
