package countrylist

/** The country picker's view model, under the name the country list screen imports. */
typealias CountryListViewModel = country.CountryViewModel
