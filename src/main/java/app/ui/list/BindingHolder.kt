/*
 * RecyclerView holder that keeps a view binding whose root is the item view.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
