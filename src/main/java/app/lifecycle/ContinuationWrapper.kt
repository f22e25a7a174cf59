package app.lifecycle
