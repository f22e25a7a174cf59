/*
 * Lists countries so the user can pick one, then hands the choice back to the previous screen. The
 * root view is padded by system bar insets on the left, top and right. The adapter is filled from
 * the view model's countries LiveData. Tapping a country sets a "country" fragment result holding
 * its alpha2 code under "country_id" before popping the back stack.
 */
package nu.veldezo.event_core.feature.country_list

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import countrylist.CountryListAdapter
import countrylist.CountryListViewModel
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentCountryListBinding

@AndroidEntryPoint
class CountryListFragment : Hilt_CountryListFragment() {
    val binding: FragmentCountryListBinding by b_2.i0(this, FragmentCountryListBinding::bind) {}

    private val viewModel: CountryListViewModel by viewModels()
    val navController by g_2.K(this)
    private lateinit var adapter: CountryListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            // Apply top, left, and right system insets
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemInsets.left,
                top = systemInsets.top,
                right = systemInsets.right,
            )
            // Returning the insets unconsumed lets child views still see them, and the bottom
            // padding is left untouched.
            insets
        }

        binding.backButton.setOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }

        // The adapter is lateinit and first assigned here, so nothing may touch it before
        // onViewCreated.
        adapter = CountryListAdapter { country ->
            setFragmentResult("country", bundleOf("country_id" to country.alpha2))

            NavHostFragment.findNavController(this).popBackStack()
        }

        binding.recyclerView.adapter = adapter

        viewModel.countries.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
