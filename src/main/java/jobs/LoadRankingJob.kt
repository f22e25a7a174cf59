package jobs

/** The survey question kinds under the name the chat detail's survey binder compares them by: k.SurveyQuestionType. */
typealias LoadRankingJob = k.SurveyQuestionType
