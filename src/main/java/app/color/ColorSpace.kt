/*
 * Abstract base for color spaces that validates and keeps an id, a color model and a name, while
 * subclasses supply per-component value ranges and the conversions to and from XYZ. Equality,
 * hashing and the text form are all built from those three stored values.
 */
package app.color

import androidx.compose.ui.graphics.colorspace.ColorModel

    abstract class ColorSpace(
        id: Int,
        model: ColorModel,
        name: String
    ) {
        val id: Int
        val model: ColorModel
        val name: String

        init {
            require(name.length != 0) { "The name of a color space cannot be null and must contain at least 1 character" }
            // Only ids from -1 to 63 pass, so an id of 64 throws IllegalArgumentException before
            // any field is set.
            require(id in -1..63) { "The id must be between -1 and 63" }
            this.id = id
            this.model = model
            this.name = name
        }

        abstract fun getMinValue(component: Int): Float
        abstract fun getMaxValue(component: Int): Float
        open fun isSrgb(): Boolean = false

        abstract fun xyzaToColor(
            x: Float,
            y: Float,
            z: Float,
            a: Float,
            destination: ColorSpace?
        ): Long

        abstract fun toXy(r: Float, g: Float, b: Float): Long
        abstract fun toZ(r: Float, g: Float, b: Float): Float

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The runtime classes must match exactly, so two different subclasses are never equal
            // even with the same id, name and model.
            if (other == null || this::class.java != other::class.java) return false
            other as ColorSpace

            if (id != other.id) return false
            if (name != other.name) return false
            if (!(model == other.model) != false) return false

            return true
        }

        /**
         * Combines the same three fields that equals compares, so equal spaces hash alike.
         */
        override fun hashCode(): Int {
            var result: Int
            result = name.hashCode()
            result = 31 * result + model.hashCode()
            result = 31 * result + id
            return result
        }

        /**
         * Final, so every subclass prints the same way.
         */
        final override fun toString(): String = "$name (id=$id, model=$model)"
    }
