/*
 * Converts an axis-angle vector, whose length is the rotation angle θ, into a 3x3 rotation matrix
 * using Rodrigues' formula R = I + (sin θ/θ)K + ((1 − cos θ)/θ²)K², where K is the cross-product
 * matrix of the unscaled vector. axisAngleToMatrix chooses the two coefficients, and
 * fillRotationMatrix writes all nine entries.
 */
package unnamed;

/**
 * 轴角向量转换为旋转矩阵
 */
public class RotationMatrixUtil {
    private static Vector3 vecA = new Vector3();
    private static Vector3 vecB = new Vector3();
    private static Vector3 vecC = new Vector3();
    private static Vector3 vecD = new Vector3();
    private static Vector3 vecE = new Vector3();
    private static Matrix3 matA = new Matrix3();
    private static Matrix3 matB = new Matrix3();
    private static Vector3 vecF = new Vector3();
    private static Vector3 vecG = new Vector3();

    /**
     * Diagonal entries are 1 − cosFactor·(sum of the other two squared components), for example
     * (0,0) = 1 − c(y² + z²). Each off-diagonal pair shares the product term and differs only in
     * the sign of the sinFactor term.
     */
    private static void fillRotationMatrix(Vector3 axis, double sinFactor, double cosFactor, Matrix3 matrix) {
        matrix.set(0, 0, 1.0D - (axis.y * axis.y + axis.z * axis.z) * cosFactor);
        matrix.set(1, 1, 1.0D - (axis.z * axis.z + axis.x * axis.x) * cosFactor);
        matrix.set(2, 2, 1.0D - (axis.x * axis.x + axis.y * axis.y) * cosFactor);
        matrix.set(0, 1, axis.x * axis.y * cosFactor - axis.z * sinFactor);
        matrix.set(1, 0, axis.x * axis.y * cosFactor + axis.z * sinFactor);
        matrix.set(0, 2, axis.x * axis.z * cosFactor + axis.y * sinFactor);
        matrix.set(2, 0, axis.x * axis.z * cosFactor - axis.y * sinFactor);
        matrix.set(1, 2, axis.y * axis.z * cosFactor - axis.x * sinFactor);
        matrix.set(2, 1, axis.y * axis.z * cosFactor + axis.x * sinFactor);
    }

    public static void axisAngleToMatrix(Vector3 axis, Matrix3 matrix) {
        double angleSquared = Vector3.dot(axis, axis);
        double angle = Math.sqrt(angleSquared);
        double cosFactor = 0.5D;
        double sinFactor;
        double term;
        // Small angles use series approximations to avoid dividing by a tiny angle
        if (angleSquared < 1.0E-8D) {
            term = angleSquared * 0.166666672F;
            sinFactor = 1.0D - term;
        } else if (!(angleSquared < 1.0E-6D)) {
            double inverseAngle = 1.0D / angle;
            sinFactor = Math.sin(angle) * inverseAngle;
            cosFactor = inverseAngle * inverseAngle * (1.0D - Math.cos(angle));
        } else {
            cosFactor = 0.5D - 0.041666668F * angleSquared;
            term = angleSquared * 0.166666672F;
            sinFactor = 1.0D - term * (1.0D - term);
        }

        fillRotationMatrix(axis, sinFactor, cosFactor, matrix);
    }
}
