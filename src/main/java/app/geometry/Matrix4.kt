/*
 * Holds 4x4 matrices as 16-float arrays with translation in indices 12 to 14, and the companion
 * helpers change those arrays in place. Each helper that takes an array leaves its input as is
 * when the array has fewer than 16 elements. transformPoint and transformBounds map 2D points with
 * z taken as 0 and divide by the w term. multiply and translate build up a matrix step by step,
 * and the wrapper class gives content-based equality, hashing and printing.
 */
package app.geometry

import androidx.compose.ui.geometry.MutableRect

class Matrix4(
    val values: FloatArray
) {
    companion object {
        /**
         * Returns a new array on each call, so callers can change it without affecting others.
         */
        fun identity(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        // point is a packed pair of floats: x in the high 32 bits, y in the low 32 bits
        fun transformPoint(point: Long, values: FloatArray): Long {
            if (values.size < 16) return point
            val m0 = values[0]
            val m4 = values[4]
            val m12 = values[12]
            val m1 = values[1]
            val m5 = values[5]
            val m13 = values[13]
            val m3 = values[3]
            val m7 = values[7]
            val m15 = values[15]

            val x = Float.fromBits((point shr 32).toInt())
            val y = Float.fromBits((point and 0xffffffffL).toInt())
            // For an affine matrix, where indices 3 and 7 are 0 and index 15 is 1, w is 1. With
            // index 12 at 5 and otherwise identity values, the point (2, 3) maps to (7, 3).
            val w = m3 * x + m7 * y + m15

            val invW = 1f / w
            // A w of 0 makes the reciprocal infinite, so it becomes 0 and a finite point maps to
            // (0, 0) instead of infinities.
            val finalInvW = if (invW.isFinite()) invW else 0f

            val newX = (m0 * x + m4 * y + m12) * finalInvW
            val newY = (m1 * x + m5 * y + m13) * finalInvW

            // The low half is masked because toLong sign-extends, and a negative y has its sign
            // bit set, which would otherwise overwrite all 32 bits of x.
            return (newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Replaces bounds with the axis-aligned box around all four transformed corners, because
         * rotation or perspective can move any corner to an extreme. A scale of -1 on x with left
         * 0 and right 10 gives left -10 and right 0.
         */
        fun transformBounds(values: FloatArray, bounds: MutableRect) {
            if (values.size < 16) return
            val m0 = values[0]
            val m4 = values[4]
            val m12 = values[12]
            val m1 = values[1]
            val m5 = values[5]
            val m13 = values[13]
            val m3 = values[3]
            val m7 = values[7]
            val m15 = values[15]

            val l = bounds.left
            val t = bounds.top
            val r = bounds.right
            val b = bounds.bottom

            var w = m3 * l + m7 * t + m15
            var invW = 1f / w
            if (!invW.isFinite()) invW = 0f
            val x1 = (m0 * l + m4 * t + m12) * invW
            val y1 = (m1 * l + m5 * t + m13) * invW

            w = m3 * l + m7 * b + m15
            invW = 1f / w
            if (!invW.isFinite()) invW = 0f
            val x2 = (m0 * l + m4 * b + m12) * invW
            val y2 = (m1 * l + m5 * b + m13) * invW

            w = m3 * r + m7 * t + m15
            invW = 1f / w
            if (!invW.isFinite()) invW = 0f
            val x3 = (m0 * r + m4 * t + m12) * invW
            val y3 = (m1 * r + m5 * t + m13) * invW

            w = m3 * r + m7 * b + m15
            invW = 1f / w
            if (!invW.isFinite()) invW = 0f
            val x4 = (m0 * r + m4 * b + m12) * invW
            val y4 = (m1 * r + m5 * b + m13) * invW

            bounds.left = minOf(x1, x2, x3, x4)
            bounds.top = minOf(y1, y2, y3, y4)
            bounds.right = maxOf(x1, x2, x3, x4)
            bounds.bottom = maxOf(y1, y2, y3, y4)
        }

        fun setIdentity(values: FloatArray) {
            if (values.size < 16) return
            values[0] = 1f; values[1] = 0f; values[2] = 0f; values[3] = 0f
            values[4] = 0f; values[5] = 1f; values[6] = 0f; values[7] = 0f
            values[8] = 0f; values[9] = 0f; values[10] = 1f; values[11] = 0f
            values[12] = 0f; values[13] = 0f; values[14] = 0f; values[15] = 1f
        }

        /**
         * Stores the product in m1, reading every input into locals first so m1 and m2 may be the
         * same array. Read as rows of four, m1 becomes m1 times m2, and under transformPoint's
         * convention the result maps a point through m1 and then m2.
         */
        fun multiply(m1: FloatArray, m2: FloatArray) {
            if (m1.size < 16 || m2.size < 16) return

            val a0 = m1[0]; val a4 = m1[4]; val a8 = m1[8]; val a12 = m1[12]
            val a1 = m1[1]; val a5 = m1[5]; val a9 = m1[9]; val a13 = m1[13]
            val a2 = m1[2]; val a6 = m1[6]; val a10 = m1[10]; val a14 = m1[14]
            val a3 = m1[3]; val a7 = m1[7]; val a11 = m1[11]; val a15 = m1[15]

            val b0 = m2[0]; val b4 = m2[4]; val b8 = m2[8]; val b12 = m2[12]
            val b1 = m2[1]; val b5 = m2[5]; val b9 = m2[9]; val b13 = m2[13]
            val b2 = m2[2]; val b6 = m2[6]; val b10 = m2[10]; val b14 = m2[14]
            val b3 = m2[3]; val b7 = m2[7]; val b11 = m2[11]; val b15 = m2[15]

            m1[0] = a0 * b0 + a1 * b4 + a2 * b8 + a3 * b12
            m1[1] = a0 * b1 + a1 * b5 + a2 * b9 + a3 * b13
            m1[2] = a0 * b2 + a1 * b6 + a2 * b10 + a3 * b14
            m1[3] = a0 * b3 + a1 * b7 + a2 * b11 + a3 * b15

            m1[4] = a4 * b0 + a5 * b4 + a6 * b8 + a7 * b12
            m1[5] = a4 * b1 + a5 * b5 + a6 * b9 + a7 * b13
            m1[6] = a4 * b2 + a5 * b6 + a6 * b10 + a7 * b14
            m1[7] = a4 * b3 + a5 * b7 + a6 * b11 + a7 * b15

            m1[8] = a8 * b0 + a9 * b4 + a10 * b8 + a11 * b12
            m1[9] = a8 * b1 + a9 * b5 + a10 * b9 + a11 * b13
            m1[10] = a8 * b2 + a9 * b6 + a10 * b10 + a11 * b14
            m1[11] = a8 * b3 + a9 * b7 + a10 * b11 + a11 * b15

            m1[12] = a12 * b0 + a13 * b4 + a14 * b8 + a15 * b12
            m1[13] = a12 * b1 + a13 * b5 + a14 * b9 + a15 * b13
            m1[14] = a12 * b2 + a13 * b6 + a14 * b10 + a15 * b14
            m1[15] = a12 * b3 + a13 * b7 + a14 * b11 + a15 * b15
        }

        /**
         * Rewrites only the last four elements as the matrix applied to the offset (dx, dy, 0, 1),
         * so the shift happens before the existing transform. With index 0 at 2, a dx of 5 moves
         * index 12 by 10.
         */
        fun translate(values: FloatArray, dx: Float, dy: Float) {
            if (values.size < 16) return
            values[12] = values[0] * dx + values[4] * dy + values[8] * 0f + values[12]
            values[13] = values[1] * dx + values[5] * dy + values[9] * 0f + values[13]
            values[14] = values[2] * dx + values[6] * dy + values[10] * 0f + values[14]
            values[15] = values[3] * dx + values[7] * dy + values[11] * 0f + values[15]
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Matrix4) return false
        return values.contentEquals(other.values)
    }

    /**
     * Hashes the current contents, so changing the array through the helpers also changes the
     * hash.
     */
    override fun hashCode(): Int = values.contentHashCode()

    override fun toString(): String {
        return """
            |${values[0]} ${values[1]} ${values[2]} ${values[3]}|
            |${values[4]} ${values[5]} ${values[6]} ${values[7]}|
            |${values[8]} ${values[9]} ${values[10]} ${values[11]}|
            |${values[12]} ${values[13]} ${values[14]} ${values[15]}|
        """.trimMargin()
    }
}
