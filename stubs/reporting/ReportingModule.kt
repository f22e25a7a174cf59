/* Stand-in for the social SDK's reporting module (the SDK is not served): the owner its crash shield guards. */
package reporting

object ReportingModule
