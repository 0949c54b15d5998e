/*
 * Property delegate that stores one value and lets subclasses veto writes in beforeChange, which
 * accepts every write unless overridden. afterChange runs only after an accepted write.
 */
package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableValue<T>(private var value: T) : ReadWriteProperty<Any?, T> {
    open fun beforeChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ): Boolean {
        return true
    }

    abstract fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    )

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T {
        return value
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) = with(this.value) {
        if (beforeChange(property, this, value)) {
            this@ObservableValue.value = value
            afterChange(property, this, value)
        }
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
