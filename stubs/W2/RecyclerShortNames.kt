/*
 * Stand-in names: RecyclerView's classes under the short (minified) names and member names the
 * adapters use, each extending the real served androidx.recyclerview class:
 *   u0_2 = RecyclerView.ViewHolder, T_2 = RecyclerView.Adapter of u0_2 (a = getItemCount,
 *   g = onBindViewHolder), b_2 = DiffUtil.ItemCallback (b = areContentsTheSame,
 *   d = areItemsTheSame).
 */
package W2

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class u0_2(itemView: View) : RecyclerView.ViewHolder(itemView)

abstract class T_2 : RecyclerView.Adapter<u0_2>() {
    abstract fun a(): Int
    abstract fun g(holder: u0_2, position: Int)

    override fun getItemCount(): Int = a()
    override fun onBindViewHolder(holder: u0_2, position: Int) = g(holder, position)
}

abstract class b_2<T : Any> : DiffUtil.ItemCallback<T>() {
    abstract fun b(oldItem: T, newItem: T): Boolean
    abstract fun d(oldItem: T, newItem: T): Boolean

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = b(oldItem, newItem)
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = d(oldItem, newItem)
}
