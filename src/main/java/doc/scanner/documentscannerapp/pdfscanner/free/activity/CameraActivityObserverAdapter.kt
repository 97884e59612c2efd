/*
 * Wraps a Kotlin function as a LiveData Observer. equals and hashCode go by the wrapped function,
 * so two adapters built around the same function count as the same observer, for example when it
 * is removed.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CameraActivityObserverAdapter<T>(private val function: Function1<T, Unit>) : androidx.lifecycle.Observer<T>, FunctionAdapter {
   override fun onChanged(value: T) {
      function.invoke(value)
   }

   override fun equals(other: Any?): Boolean {
      return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
   }

   override fun hashCode(): Int {
      return functionDelegate.hashCode()
   }

   override fun getFunctionDelegate(): Function<*> = function
}
