/*
 * Returns a new empty ArrayList<Any> on every invoke. Both shared instances return the same thing,
 * whatever their kind.
 */
package app.ui2

class ArrayListFactory(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when(kind) {
            0 -> ArrayList<Any>()
            else -> ArrayList<Any>()
        }
    }

    companion object {

        val LIST_FACTORY = ArrayListFactory(0)
        val NEW_LIST_FACTORY = ArrayListFactory(1)
    }
}
