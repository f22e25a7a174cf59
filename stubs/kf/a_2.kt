// Short-named stand-in (claimed by P8): the country data library's Country under its minified name,
// as the edit-profile country screen lists it; the app's own country.Country.
package kf

typealias a_2 = country.Country
