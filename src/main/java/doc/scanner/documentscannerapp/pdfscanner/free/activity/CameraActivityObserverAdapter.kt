package doc.scanner.documentscannerapp.pdfscanner.free.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * adapters around the same lambda match when an observer is removed.
 */
internal class CameraActivityObserverAdapter(private val function: Function1<Any?, Unit>) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
   override fun onChanged(value: Any?) {
      function.invoke(value)
   }

   override fun equals(other: Any?): Boolean {
      return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
   }

   override fun hashCode(): Int {
      return functionDelegate.hashCode()
   }

   override val functionDelegate: Function<*>
      get() = function
}
